/*
 * Immutable courier details; only maxItemsAllowed is non-null and has no default.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class Courier(
    val deliveryAddress: ShippingAddress?,
    val courierFee: BigDecimal?,
    val comment: String?,
    val fulfillmentLocationId: String?,
    val timeWindow: CourierTimeWindow?,
    val maxItemsAllowed: Int
)
