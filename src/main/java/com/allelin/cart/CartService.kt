package com.allelin.cart

import io.reactivex.Observable

/**
 * Remote source of a cart.
 */
interface CartService<T> {
    fun getCart(): Observable<T>

    fun createCart(): Observable<T>
}
