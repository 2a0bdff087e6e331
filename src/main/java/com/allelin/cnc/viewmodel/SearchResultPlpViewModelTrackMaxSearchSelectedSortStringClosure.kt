/*
 * Stateless RxJava Function that maps sort options to an analytics sort string.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.analytics.AnalyticsHelper
import com.allelin.pcx.models.api.SortOption

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackMaxSearchSelectedSortStringClosure : Function<List<SortOption>, String> {
    override fun apply(it: List<SortOption>): String {
        // The whole list goes to the helper unchanged, and the helper builds the string.
        return AnalyticsHelper.getSelectedSortString(it)
    }
}
