/*
 * Maps a list of orders to its first element; it[0] throws IndexOutOfBoundsException when empty.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.Order
import io.reactivex.functions.Function

internal object FirstOrder : Function<List<Order>, Order> {
    override fun apply(it: List<Order>): Order {
        return it[0]
    }
}
