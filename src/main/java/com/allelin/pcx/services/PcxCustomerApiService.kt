package com.allelin.pcx.services

import com.allelin.pcx.models.api.CustomerCartsResponse
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PcxCustomerApiService {

    /**
     * The customer's open carts and live orders for one banner.
     */
    @GET("v1/customers/{pcid}/carts")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun getCustomerCarts(
        @Path("pcid") pcid: String,
        @Query("bannerId") bannerId: String
    ): Maybe<CustomerCartsResponse>
}
