/*
 * Nullable start, end and cut-off dates for a courier's time window.
 */
package com.allelin.onlinecart

import java.util.Date

data class CourierTimeWindow(
    val startTime: Date?,
    val endTime: Date?,
    val cutOffDate: Date?
)
