/*
 * An RxJava Function that reports whether any order kept by filterCourierOrders still lacks a
 * courier fulfillmentLocationId.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object CourierLocationRequired : Function<IOnlineCart, Boolean> {
    override fun apply(cart: IOnlineCart): Boolean {
        return cart.orders.filterCourierOrders()
            .map {
                // An order with no courier at all also counts as missing its location.
                it.fulfillment.courier == null || it.fulfillment.courier?.fulfillmentLocationId == null
            }
            .filter { it }
            .firstOrNull() ?: false // every courier order already has a location
    }
}
