/*
 * Holds a location's next available time slot, which may be null.
 */
package com.allelin.common.api.models.pickupLocation

data class TimeSlot(
    val nextAvailableTimeSlot: String?
)
