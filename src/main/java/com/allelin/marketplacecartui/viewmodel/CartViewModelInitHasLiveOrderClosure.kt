/*
 * Reports whether any order in the cart is both submitted and of a grocery fulfillment type; an
 * empty order list gives false.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * Converts an [IOnlineCart] to a [Boolean]
 */
internal object CartViewModelInitHasLiveOrderClosure : Function<IOnlineCart, Boolean> {
    override fun apply(it: IOnlineCart): Boolean {
        return it.orders.any { it.status == CartStatus.SUBMITTED && it.fulfillment.type.isGrocery() }
    }
}
