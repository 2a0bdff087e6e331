/*
 * Describes a courier delivery option: destination address, fee, time window and item limit.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

/**
 * maxItemsAllowed is the only non-nullable property, so it must always be given.
 */
data class Courier(
    val deliveryAddress: CartShippingAddress?,
    val courierFee: BigDecimal?,
    val comment: String?,
    val fulfillmentLocationId: String?,
    val timeWindow: CourierTimeWindow?,
    val maxItemsAllowed: Int
)
