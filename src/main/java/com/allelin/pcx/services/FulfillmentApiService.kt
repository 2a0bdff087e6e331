package com.allelin.pcx.services

import com.allelin.pcx.models.api.ServiceabilityRequest
import com.allelin.pcx.models.api.ServiceabilityResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FulfillmentApiService {

    /**
     * Answers with the pickup locations that serve the given delivery address.
     */
    @POST("marketplace/v1/fulfillment/serviceability")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun checkServiceability(@Body request: ServiceabilityRequest): Observable<ServiceabilityResponse>
}
