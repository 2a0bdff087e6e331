/*
 * An RxJava Function that returns the cart's orders list itself, with no filtering or copying
 * here.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import io.reactivex.functions.Function

internal object OrdersOf : Function<IOnlineCart, List<Order>> {
    override fun apply(it: IOnlineCart): List<Order> {
        return it.orders
    }
}
