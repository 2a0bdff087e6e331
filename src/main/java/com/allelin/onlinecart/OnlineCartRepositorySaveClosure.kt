/*
 * Ignores its input cart and returns the cart captured at construction.
 */
package com.allelin.onlinecart

internal class OnlineCartRepositorySaveClosure(private val cart: IOnlineCart) : (IOnlineCart) -> IOnlineCart {
    override fun invoke(it: IOnlineCart) = cart
}
