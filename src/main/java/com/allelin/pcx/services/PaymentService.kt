package com.allelin.pcx.services

import com.allelin.pcx.models.api.AddPaymentCardRequest
import com.allelin.pcx.models.api.AddPaymentCardResponse
import com.allelin.pcx.models.api.CustomerPaymentCardResponse
import com.allelin.pcx.models.api.RemovePaymentCardRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer's saved payment cards; cards are read and added in the context of a cart and banner.
 */
interface PaymentService {

    @GET("v1/customers/{pcid}/payment-cards")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun getCards(
        @Path("pcid") pcid: String,
        @Query("cartId") cartId: String,
        @Query("baseSiteId") baseSiteId: String
    ): Observable<CustomerPaymentCardResponse>

    @POST("v1/customers/{pcid}/payment-cards")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun addPaymentCard(
        @Path("pcid") pcid: String,
        @Query("cartId") cartId: String,
        @Query("baseSiteId") baseSiteId: String,
        @Body request: AddPaymentCardRequest
    ): Observable<AddPaymentCardResponse>

    @POST("v1/customers/{pcid}/payment-cards/remove")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun removePaymentCard(
        @Path("pcid") pcid: String,
        @Body request: RemovePaymentCardRequest
    ): Observable<CustomerPaymentCardResponse>
}
