package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Convert a list of Orders to a boolean
 */
internal object CartViewModelInitHasCourierOrderClosure : Function<List<Order>, Boolean> {
    /**
     * True when at least one courier order with entries exists.
     */
    override fun apply(it: List<Order>): Boolean {
        return it.isNotEmpty()
    }
}
