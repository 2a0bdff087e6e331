/*
 * Produces a stream of nearby pickup locations, each with its next available timeslot, ordered
 * nearest first. Candidate locations are combined with a request cap from app info, trimmed to
 * that cap and keyed by location id. Each such emission is paired with the latest current-store
 * location and triggers a timeslot lookup, whose results become suggestions. The current location
 * must emit before any candidate list is used, because withLatestFrom drops emissions that arrive
 * earlier.
 */
package com.allelin.cnc.usecases.timeslot

import com.allelin.cnc.feature.timeslot.PickupTimeType
import com.allelin.cnc.feature.timeslot.TimeslotSuggestion
import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase
import com.allelin.cnc.viewmodel.StoreLocatorViewModel
import com.allelin.common.api.managers.AppInfoRepository
import com.allelin.common.util.LDUtilities
import com.allelin.pcxcore.ifLet
import com.allelin.repositories.IPickupLocationRepository

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom

class TimeslotSuggestionUseCase(
    private val pickupLocationUseCase: IPickupLocationUseCase,
    private val appInfoRepository: AppInfoRepository,
    private val repository: IPickupLocationRepository) : ITimeslotSuggestionUseCase {

    companion object {
        /**
         * Used as the interface default for how many suggestions are returned.
         */
        const val DEFAULT_MAX_VISIBLE_SUGGESTIONS = 3
    }

    override fun getSuggestedLocations(
        currentStoreId: String,
        maxVisibleSuggestions: Int,
        maxDistance: Float?): Observable<List<TimeslotSuggestion>> {
        val currentLocation = repository.getPickupLocation(currentStoreId)
        val pickupLocations = pickupLocationUseCase.getPickupLocations(currentStoreId,
            StoreLocatorViewModel.FilterType.BANNER_PICKUP, maxDistance)
        val timeslotSuggestionRequestLimit = appInfoRepository.get().map { it.nextAvailableStoreCountThreshold }
        // For example, a threshold of 5 with 8 candidates requests timeslots for the first 5 only;
        // duplicate location ids collapse, and the later entry wins.
        return Observables.combineLatest(pickupLocations, timeslotSuggestionRequestLimit) { locations, maxSuggestions ->
                locations.take(maxSuggestions).associateBy { it.locationId } }
            .withLatestFrom(currentLocation)
            .flatMap { pair ->
                val suggestedLocationMap = pair.first
                // Serves only as the origin for each suggestion's distance.
                val current = pair.second
                // flatMap leaves earlier lookups running, so a new candidate list can lead to
                // several result lists being emitted.
                repository.getNextAvailableTimeslots(suggestedLocationMap.keys)
                    .map { lookup ->
                        // Entries without a parsable timeslot or a known location are skipped
                        lookup.result.entries.fold(listOf<TimeslotSuggestion>()) { msg, entry ->
                            ifLet(LDUtilities.getDateTime(entry.value.nextAvailableTimeSlot),
                                suggestedLocationMap[entry.key]) { day, location ->
                                msg + TimeslotSuggestion(location.locationId,
                                    location.name,
                                    when {
                                        // Today is checked before Tomorrow; any later day is shown
                                        // as its weekday, month and day-of-month text.
                                        LDUtilities.isToday(day) -> PickupTimeType.Today
                                        LDUtilities.isTomorrow(day) -> PickupTimeType.Tomorrow
                                        else -> PickupTimeType.Other(LDUtilities.format(day, "EEEE MMMM d"))
                                    },
                                    LDUtilities.getDistanceToPickupLocationInKM(location.geoPoint, current.geoPoint),
                                    day)
                            } ?: msg
                        }.sortedBy { it.distance }.take(maxVisibleSuggestions)
                    }
            }
    }
}
