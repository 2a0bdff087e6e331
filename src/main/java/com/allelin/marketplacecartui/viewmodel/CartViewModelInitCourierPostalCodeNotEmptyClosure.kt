package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Predicate

/**
 * emit if there are any courier orders
 */
internal object CartViewModelInitCourierPostalCodeNotEmptyClosure : Predicate<List<Order>> {
    /**
     * Guards the next step, which calls first() and would throw on an empty list.
     */
    override fun test(it: List<Order>): Boolean {
        return it.isNotEmpty()
    }
}
