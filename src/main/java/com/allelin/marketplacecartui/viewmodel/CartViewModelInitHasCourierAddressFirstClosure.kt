package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

internal object CartViewModelInitHasCourierAddressFirstClosure : Function<List<Order>, Order> {
    /**
     * Assumes a non-empty list from the preceding filter; throws otherwise.
     */
    override fun apply(it: List<Order>): Order {
        return it.first()
    }
}
