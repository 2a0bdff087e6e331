/*
 * Reports whether at least one order in the cart has entries, whatever its fulfillment type; a
 * cart with no orders gives false.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * Converts the [IOnlineCart] to a Boolean
 */
internal object CartViewModelInitHasEntriesClosure : Function<IOnlineCart, Boolean> {
    override fun apply(it: IOnlineCart): Boolean {
        return it.orders.filter { it.entries.isNotEmpty() }.isNotEmpty()
    }
}
