package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.Order

import io.reactivex.functions.Predicate

/**
 * Passes only non-empty order lists, so empty results emit nothing downstream.
 * Guards FirstOrder, whose it[0] throws on an empty list.
 */
object NonEmptyOrders : Predicate<List<Order>> {
    override fun test(it: List<Order>): Boolean {
        return it.isNotEmpty()
    }
}
