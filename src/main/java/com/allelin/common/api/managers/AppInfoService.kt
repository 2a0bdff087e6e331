package com.allelin.common.api.managers

import com.allelin.common.api.Response
import com.allelin.common.api.models.AppInfoResponse

import io.reactivex.Observable

/**
 * This api is used to get appinfo from the api
 */
interface AppInfoService {
    /**
     * Triggers a api call
     * @return Observable of [Response] wrapping [AppInfoResponse]
     */
    val appInfo: Observable<Response<AppInfoResponse>>
}
