package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Predicate

/**
 * Discard the empty lists
 */
internal object CartViewModelInitLiveOrderNotEmptyClosure : Predicate<List<Order>> {
    /**
     * Keeps the following first() call from throwing on an empty list.
     */
    override fun test(it: List<Order>): Boolean {
        return it.isNotEmpty()
    }
}
