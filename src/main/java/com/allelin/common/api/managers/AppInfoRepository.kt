package com.allelin.common.api.managers

import com.allelin.common.api.Response
import com.allelin.common.api.models.AppInfoResponse
import com.allelin.common.db.entity.AppInfo
import com.allelin.common.ui.IBannerManager

import io.reactivex.Observable

/**
 * To invalidate cache and use a new instance just create a
 * new [AppInfoRepository]
 */
/**
 * This class is used to check the app's banner to see if delivery is allowed.
 * It is done via AppInfoService.
 */
open class AppInfoRepository(
        val appInfo: AppInfoService,
        val bannerManager: IBannerManager
) {
    // lazy fetch it
    private val request: Observable<AppInfo> = appInfo.appInfo
            .filter(Response<AppInfoResponse>::isSuccessful)
            .map { it.result }
            .map(AppInfo::from)
            .share()
            .cache()

    open fun getCurrentBannerInfoAsObservable(): Observable<AppInfo.BannerInfo> =
            get()
                    .flatMap {
                        // The banner is read from bannerManager on each call, while the AppInfo
                        // stays cached.
                        it.getCurrentBannerInfo(bannerManager)
                    }

    open fun get(): Observable<AppInfo> = request

    open fun isDeliveryEnabled(): Observable<Boolean> = getCurrentBannerInfoAsObservable()
            .map(AppInfo.BannerInfo::isDeliveryEnabled)
}
