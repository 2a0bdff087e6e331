/*
 * A suggestion record with mutable pickupTime and module-internal date.
 */
package com.allelin.cnc.feature.timeslot

import java.util.Date

data class TimeslotSuggestion(
    val id: String,
    val title: String,
    var pickupTime: PickupTimeType,
    val distance: Float,
    internal val date: Date
)
