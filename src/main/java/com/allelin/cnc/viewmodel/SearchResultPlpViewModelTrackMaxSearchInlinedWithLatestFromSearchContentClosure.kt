package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsSearchContentKey

import io.reactivex.functions.BiFunction

class SearchResultPlpViewModelTrackMaxSearchInlinedWithLatestFromSearchContentClosure : BiFunction<Int, String, PcxAnalyticsComponent.SearchContentEvent> {
    override fun apply(resultCount: Int, searchTerm: String): PcxAnalyticsComponent.SearchContentEvent {
        return PcxAnalyticsComponent.SearchContentEvent(
            Analytics.Action.UNSET, hashMapOf(
                PcxAnalyticsSearchContentKey.Success to if (resultCount > 0) 1 else 0,
                PcxAnalyticsSearchContentKey.ContentType to "product",
                PcxAnalyticsSearchContentKey.SearchTerm to searchTerm
            )
        )
    }
}
