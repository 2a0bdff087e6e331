/*
 * Contract exposing the current store id, a panel-hiding flag, and Rx streams of timeslot
 * selections and see-all-locations clicks.
 */
package com.allelin.cnc.feature.timeslot

import io.reactivex.Observable

interface ITimeslotSuggestionViewController {

    val currentStoreId: String
    val hideNoTimeslotsPannel: Boolean
    val timeSlotSelected: Observable<String>
    val seeAllLocationsButtonClicked : Observable<Unit>
    val seeAllLocationsClicked : Observable<Unit>

}
