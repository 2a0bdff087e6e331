package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.BiFunction

class SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromFilterApplyClosure : BiFunction<Int, String, PcxAnalyticsComponent.UserEvent> {
    override fun apply(t1: Int, t2: String): PcxAnalyticsComponent.UserEvent {
        // Records an applied filter with its filter string and the resulting count.
        return PcxAnalyticsComponent.UserEvent(
            Analytics.Action.FILTER_APPLY, hashMapOf(
                Analytics.TempKey.FILTER_TYPE to t2,
                Analytics.TempKey.FILTER_RESULTS_COUNT to t1
            ), null
        )
    }
}
