/*
 * Holds a courier time window as three optional java.util.Date values.
 */
package com.allelin.pcx.models.api

import java.util.Date

data class CourierTimeWindow(
    val startTime: Date?,
    val endTime: Date?,
    val cutOffDate: Date?
)
