/*
 * Declares the contract for streaming timeslot suggestions, taking its default visible count from
 * the implementation's constant.
 */
package com.allelin.cnc.usecases.timeslot

import com.allelin.cnc.feature.timeslot.TimeslotSuggestion

import io.reactivex.Observable

interface ITimeslotSuggestionUseCase {
    fun getSuggestedLocations(
        currentStoreId: String,
        maxVisibleSuggestions: Int = TimeslotSuggestionUseCase.DEFAULT_MAX_VISIBLE_SUGGESTIONS,
        maxDistance: Float? = null): Observable<List<TimeslotSuggestion>>
}
