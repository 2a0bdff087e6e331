/*
 * Holds timeslots keyed by location id.
 */
package com.allelin.common.api.models.pickupLocation

data class PickupLocationNextTimeslot(
    val result: Map<String, TimeSlot>
) {
    /**
     * Returns null if the id is missing or has no slot.
     */
    fun nextAvailableTimeslot(locationId: String) = result[locationId]?.nextAvailableTimeSlot
}
