/*
 * Holds two hour offsets around the pickup start time, both stored as strings rather than numbers.
 */
package com.allelin.onlinecart

data class OrderNotificationTimeRestriction(
    val hoursBeforePickupStartTime: String,
    val hoursAfterPickupStartTime: String
)
