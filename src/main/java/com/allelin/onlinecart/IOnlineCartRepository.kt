package com.allelin.onlinecart

import com.allelin.cart.CartRepository
import io.reactivex.Observable

/**
 * Describes the input/output expected behavior between the clients (ULP Implementation) and the Library.
 */
interface IOnlineCartRepository : CartRepository<IOnlineCart> {

    /**
     *  shippingOptions
     *
     *  Provides the shipping options available for the cart
     */
    fun getShippingOptions(): Observable<List<CartShippingOption>>

    /**
     * unavailableProducts
     *
     * Notifies the products that are set unavailable
     */
    val unavailableProducts: Observable<List<RestrictedProduct>>

    /** completeCheckout
     *
     * Completes the checkout of the cart.
     */
    fun completeCheckout(): Observable<CompleteCheckoutResponse>

    /**
     * createCheckout
     *
     * Creates a checkout for the cart.
     */
    fun createCheckout(): Observable<IOnlineCart>

    /** heartBeat event notification to the client */
    val heartBeat: Observable<Unit>

    /** timeSlotExpired event notification to the client to notify the time slot expired */
    fun timeSlotExpired(): Observable<Unit>

    /** an observable to emit existing errors*/
    val errors: Observable<OnlineCartException>

    /** an observable to notify the client when the repository is syncing with the server*/
    val isSyncing: Observable<Boolean>

    /** triggers a new sync with the server*/
    val sync: Observable<Unit>

    /** create a new online cart event notification to the client */
    fun refresh(): Observable<IOnlineCart>

    /** Generates a new event from outside the repository*/
    fun generateError(error: OnlineCartException)
}
