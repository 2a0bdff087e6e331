package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.BiFunction

class SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromFilterApplyClosure : BiFunction<Int, String, PcxAnalyticsComponent.UserEvent> {
    override fun apply(resultCount: Int, filterString: String): PcxAnalyticsComponent.UserEvent {
        // Records an applied filter with its filter string and the resulting count.
        return PcxAnalyticsComponent.UserEvent(
            Analytics.Action.FILTER_APPLY, hashMapOf(
                Analytics.TempKey.FILTER_TYPE to filterString,
                Analytics.TempKey.FILTER_RESULTS_COUNT to resultCount
            ), null
        )
    }
}
