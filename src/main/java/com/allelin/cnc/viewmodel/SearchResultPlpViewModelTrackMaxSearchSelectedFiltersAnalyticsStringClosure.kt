/*
 * Stateless RxJava Function that turns filter groups into an analytics tracking string for use in
 * a map step.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.analytics.AnalyticsHelper
import com.allelin.pcx.models.api.FilterGroups

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackMaxSearchSelectedFiltersAnalyticsStringClosure : Function<List<FilterGroups>, String> {
    override fun apply(it: List<FilterGroups>): String {
        // The whole list goes to the helper unchanged, and the helper does all the formatting.
        return AnalyticsHelper.buildFiltersTrackingString(it)
    }
}
