package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Get the first
 */
internal object CartViewModelInitLiveOrderFirstClosure : Function<List<Order>, Order> {
    /**
     * Safe only after the non-empty filter; first() throws on an empty list.
     */
    override fun apply(it: List<Order>): Order {
        return it.first()
    }
}
