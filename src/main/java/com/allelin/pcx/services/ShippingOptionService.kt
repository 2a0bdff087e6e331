/*
 * Declares one Retrofit GET for shipping rates, sent with the Orchestration header and delivered
 * as an RxJava Observable.
 */
package com.allelin.pcx.services

import com.allelin.pcx.models.api.ShippingOptionsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

interface ShippingOptionService {

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path.
     */
    @GET("marketplace/v1/shipping/rates")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun getShippingOptions(): Observable<ShippingOptionsResponse>
}
