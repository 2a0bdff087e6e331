package com.allelin.cart

/**
 * A change to a cart: takes the cart as stored and returns it with the change written in.
 */
interface CartModification<I, R> {
    fun writeUpdates(cart: I): R
}
