/*
 * Selects orders from a cart in their existing order, and the resulting list may be empty.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

object DeliveryOrders : Function<IOnlineCart, List<Order>> {
    override fun apply(it: IOnlineCart): List<Order> {
        // Keeps delivery orders that are not yet calculated
        return it.orders.filter {
            // Both tests must pass, so a CALCULATED delivery order is dropped, and so is an
            // uncalculated order whose delivery is null.
            it.fulfillment.delivery != null && it.status != CartStatus.CALCULATED
        }
    }
}
