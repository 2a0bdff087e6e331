package com.allelin.pcx.services

import com.allelin.pcx.models.api.CompleteCheckoutResponse
import com.allelin.pcx.models.api.CreateCheckoutResponse
import io.reactivex.Observable
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Checkout of a marketplace cart in two steps: createCheckout validates the cart and drops what can
 * no longer be bought, completeCheckout places its orders.
 */
interface MarketplaceCheckoutService {

    @POST("marketplace/v1/carts/{cartId}/checkout")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun createCheckout(@Path("cartId") cartId: String): Observable<CreateCheckoutResponse>

    @POST("marketplace/v1/carts/{cartId}/checkout/complete")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun completeCheckout(@Path("cartId") cartId: String): Observable<CompleteCheckoutResponse>
}
