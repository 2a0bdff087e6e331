/*
 * Contract for pickup-location streams: the full list, one location by id with an option to
 * require store details, and next timeslots for several ids, plus a fetchInterval for staleness
 * checks.
 */
package com.allelin.repositories

import com.allelin.common.api.models.pickupLocation.PickupLocationNextTimeslot
import com.allelin.common.db.entity.PickupLocation
import io.reactivex.Observable

interface IPickupLocationRepository {
     fun getPickupLocations(): Observable<List<PickupLocation>>

     val fetchInterval: Long

     fun getPickupLocation(
        locationId: String,
        requiredStoreDetails: Boolean = false
    ): Observable<PickupLocation>

    fun getNextAvailableTimeslots(locationIds: Iterable<String>): Observable<PickupLocationNextTimeslot>
}
