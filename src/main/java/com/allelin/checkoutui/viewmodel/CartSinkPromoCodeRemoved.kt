/*
 * Maps each cart from a stream to Unit; the body ignores the cart.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

object CartSinkPromoCodeRemoved : Function<IOnlineCart, Unit> {
    override fun apply(it: IOnlineCart) {
    }
}
