/*
 * A pickup booking in which id and slotType are required, while the times, charge, location and
 * cutoff may be null.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal
import java.util.Date

data class Booking(
    val id: String,
    val pickupStartTime: Date?,
    val pickupEndTime: Date?,
    val charge: BigDecimal?,
    val pickupLocation: PickupLocation?,
    val slotType: String,
    val cutOffDate: Date?
)
