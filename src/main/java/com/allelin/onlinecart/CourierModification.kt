/*
 * Courier change set; every field defaults to null, so callers set only what changes.
 */
package com.allelin.onlinecart

import java.util.Date

data class CourierModification(
    val startTime: Date? = null,
    val endTime: Date? = null,
    val deliveryAddress: ShippingAddressModification? = null,
    val fulfillmentLocationId: String? = null,
    val comment: String? = null
)
