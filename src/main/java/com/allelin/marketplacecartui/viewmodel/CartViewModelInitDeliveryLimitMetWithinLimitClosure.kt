package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Predicate

/**
 * Look at the first order to see if it is within the max items allowed.
 */
internal object CartViewModelInitDeliveryLimitMetWithinLimitClosure : Predicate<List<Order>> {
    /**
     * Mirrors the exceeded check: passes when total quantity is at most the limit, false without a
     * courier order.
     */
    override fun test(orders: List<Order>): Boolean {
        val order = orders.firstOrNull() ?: return false
        val courier = order.fulfillment.courier ?: return false
        return order.totalQuantity <= courier.maxItemsAllowed
    }
}
