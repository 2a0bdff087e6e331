package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Ignores the incoming user event and always emits a SORT screen view, so each button click also
 * counts as a page view.
 */
internal object SearchResultPlpViewModelTrackSortTrackSortButtonClickedPageViewClosure: Function<PcxAnalyticsComponent.UserEvent, PcxAnalyticsComponent.PageView> {
    override fun apply(it: PcxAnalyticsComponent.UserEvent) = PcxAnalyticsComponent.PageView(
        Analytics.Screen.SORT,
        null,
        false
    )
}
