package com.allelin.onlinecart

import com.allelin.cart.CartService
import io.reactivex.Observable
import java.util.Date

/**
 * Cart operations for the online cart, adding sync, checkout and heartbeat calls.
 */
interface OnlineCartService: CartService<IOnlineCart> {
    /**
     * Sends a sync Request to the backend.
     * This API stores the cart in the backend
     */
    fun sync(request: SyncRequest): Observable<SyncResponse>

    /**
     * Sends a Sync request to the backend but won't store the cart in the backend
     *
     */
    fun dryRunSync(request: SyncRequest): Observable<SyncResponse>
    fun createCheckout(): Observable<IOnlineCart>
    fun completeCheckout(): Observable<CompleteCheckoutResponse>
    fun heartbeat(id: String): Observable<Date>
    /**
     * Replaces any earlier callback; it runs when fetching the cart fails.
     */
    fun setGetCartFailedCallback(callback: () -> Observable<Boolean>)
}
