package com.allelin.cart

import io.reactivex.Observable

/**
 * The cart id of the signed-in session, kept in a [CartIdCache].
 */
class CartSession(private val cache: CartIdCache) {

    /** Emits the current id once, an empty string when no cart is known yet. */
    fun cartId(): Observable<String> = Observable.fromCallable { cache.get() }

    fun save(cartId: String) = cache.save(cartId)

    fun clear() = cache.clear()
}
