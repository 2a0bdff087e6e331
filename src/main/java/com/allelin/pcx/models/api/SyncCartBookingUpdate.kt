/*
 * Carries a pickup booking change: a required location id and optional start and end times.
 */
package com.allelin.pcx.models.api

import java.util.Date

data class SyncCartBookingUpdate(
    val pickupStartTime: Date?,
    val pickupEndTime: Date?,
    val pickupLocationId: String
)
