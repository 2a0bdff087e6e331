package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

/**
 * Get the first order
 */
internal object CartViewModelInitCourierPostalCodeFirstClosure : Function<List<Order>, Order> {
    /**
     * Relies on the preceding non-empty filter; first() throws NoSuchElementException on an empty
     * list.
     */
    override fun apply(it: List<Order>): Order {
        return it.first()
    }
}
