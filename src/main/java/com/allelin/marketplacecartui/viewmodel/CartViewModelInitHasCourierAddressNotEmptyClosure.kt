package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Predicate

/**
 * emit if there are any courier orders
 */
internal object CartViewModelInitHasCourierAddressNotEmptyClosure : Predicate<List<Order>> {
    /**
     * Prevents the following first() call from throwing on an empty list.
     */
    override fun test(it: List<Order>): Boolean {
        return it.isNotEmpty()
    }
}
