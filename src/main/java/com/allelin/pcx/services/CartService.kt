package com.allelin.pcx.services

import com.allelin.pcx.models.api.CartResponse
import com.allelin.pcx.models.api.OLHeartbeatResponse
import com.allelin.pcx.models.api.SyncCartRequest
import com.allelin.pcx.models.api.SyncCartResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Marketplace cart endpoints: a cart is created for a banner, read whole, and changed by syncing a
 * set of updates, either for real or as a dry run that leaves the stored cart as it was.
 */
interface CartService {

    @POST("marketplace/v1/carts")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun createCart(@Body request: CreateCartRequest): Observable<CartResponse>

    @GET("marketplace/v1/carts/{cartId}")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun getCart(@Path("cartId") cartId: String): Observable<CartResponse>

    @POST("marketplace/v1/carts/{cartId}/sync")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun syncCart(@Path("cartId") cartId: String, @Body request: SyncCartRequest): Observable<SyncCartResponse>

    @POST("marketplace/v1/carts/{cartId}/sync/dry-run")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun dryRunSync(@Path("cartId") cartId: String, @Body request: SyncCartRequest): Observable<SyncCartResponse>

    @GET("marketplace/v1/carts/{cartId}/heartbeat")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun heartbeat(@Path("cartId") cartId: String): Observable<OLHeartbeatResponse>
}
