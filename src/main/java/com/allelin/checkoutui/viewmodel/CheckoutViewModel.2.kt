package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order

fun List<Order>.filterPickupOrders(): List<Order> {
    val pickupOrders = ArrayList<Order>()

    for (order in this) {
        // Orders whose entries are empty are dropped even when the fulfillment type is pickup, so
        // the result can be shorter than the pickup orders in the list.
        if (order.fulfillment.type == FulfillmentType.pickup && !order.entries.isEmpty()) {
            pickupOrders.add(order)
        }
    }
    return pickupOrders

}

/**
 * Same rule as for pickup: only courier orders with at least one entry are kept, in their original
 * order.
 */
fun List<Order>.filterCourierOrders(): List<Order> {
    val courierOrders = ArrayList<Order>()

    for (order in this) {
        if (order.fulfillment.type == FulfillmentType.courier && !order.entries.isEmpty()) {
            courierOrders.add(order)
        }
    }
    return courierOrders
}
