/*
 * Holds a booked pickup slot with its time window, charge, contact, cut-off and bagging choices;
 * only id and name are required.
 */
package com.allelin.onlinecart

import java.math.BigDecimal
import java.util.Date

data class OnlineBooking(
    val id: String,
    val pickupStartTime: Date?,
    val pickupEndTime: Date?,
    val charge: BigDecimal?,
    val slotType: String?,
    val name: String,
    val phoneNumber: String?,
    val cutOffDate: Date?,
    val baggingOptions: List<BaggingOption>?,
    val locationId: String?
)
