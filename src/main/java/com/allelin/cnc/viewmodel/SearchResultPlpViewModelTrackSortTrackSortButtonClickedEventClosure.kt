package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Ignores its Unit input and always builds a SORT_BY event with no attributes or extra data.
 */
internal object SearchResultPlpViewModelTrackSortTrackSortButtonClickedEventClosure: Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(it: Unit) = PcxAnalyticsComponent.UserEvent(
        Analytics.Action.SORT_BY,
        null,
        null
    )
}
