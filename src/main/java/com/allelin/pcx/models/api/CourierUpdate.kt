/*
 * Describes changes to a courier; every property defaults to null, so callers name only what they
 * set.
 */
package com.allelin.pcx.models.api

import java.util.Date

data class CourierUpdate(
    val startTime: Date? = null,
    val endTime: Date? = null,
    val deliveryAddress: CartShippingAddress? = null,
    val fulfillmentLocationId: String? = null,
    val comment: String? = null
)
