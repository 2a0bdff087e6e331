/*
 * Reports true if any order in the cart has a null payment.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object PaymentInfoRequired : Function<IOnlineCart, Boolean> {
    override fun apply(cart: IOnlineCart): Boolean {
        // Each order maps to whether its payment is null, and the first true found decides the
        // result.
        return cart.orders.map { it.payment == null }
            .filter { it }
            .firstOrNull() ?: false // if no orders, payment's not missing
    }
}
