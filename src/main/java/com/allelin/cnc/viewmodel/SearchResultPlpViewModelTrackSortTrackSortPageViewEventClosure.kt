package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcx.models.api.SortOption
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Ignores which SortOption was chosen; every value gives the same SORT screen view with no data.
 */
internal object SearchResultPlpViewModelTrackSortTrackSortPageViewEventClosure : Function<SortOption, PcxAnalyticsComponent.PageView> {
    override fun apply(it: SortOption) = PcxAnalyticsComponent.PageView(
        Analytics.Screen.SORT,
        null,
        false
    )
}
