/*
 * Closed set of pickup time states; only Other carries a preformatted date string.
 */
package com.allelin.cnc.feature.timeslot

sealed class PickupTimeType {
    object None : PickupTimeType()
    object Today : PickupTimeType()
    object Tomorrow : PickupTimeType()
    data class Other(val formattedDate: String) : PickupTimeType()
}
