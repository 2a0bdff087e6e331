/*
 * Reports true if any order kept by filterCourierOrders has a courier time window whose start
 * equals its end.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object CourierTimeSlotRequired : Function<IOnlineCart, Boolean> {
    override fun apply(cart: IOnlineCart): Boolean {
        return cart.orders.filterCourierOrders()
            .map { it.fulfillment.courier?.timeWindow?.startTime == it.fulfillment.courier?.timeWindow?.endTime }
            .filter { it }
            .firstOrNull() ?: false
    }
}
