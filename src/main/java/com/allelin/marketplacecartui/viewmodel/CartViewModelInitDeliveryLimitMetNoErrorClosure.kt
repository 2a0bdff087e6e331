package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Maps to no error, clearing any previous one
 */
internal object CartViewModelInitDeliveryLimitMetNoErrorClosure : Function<List<Order>, CartError.None> {
    /**
     * Input is ignored; emitting None replaces any earlier limit error.
     */
    override fun apply(it: List<Order>): CartError.None {
        return CartError.None
    }
}
