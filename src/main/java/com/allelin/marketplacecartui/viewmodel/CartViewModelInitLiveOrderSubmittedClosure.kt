package com.allelin.marketplacecartui.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Keep only the submitted [Order]'s
 */
internal object CartViewModelInitLiveOrderSubmittedClosure : Function<IOnlineCart, List<Order>> {
    /**
     * Keeps submitted orders of any fulfillment type, unlike the grocery-only live order check.
     */
    override fun apply(it: IOnlineCart): List<Order> {
        return it.orders.filter { it.status == CartStatus.SUBMITTED }
    }
}
