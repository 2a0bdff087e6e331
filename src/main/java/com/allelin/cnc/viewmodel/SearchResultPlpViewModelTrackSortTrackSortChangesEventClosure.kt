package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcx.models.api.SortOption
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Records the chosen sort code under SORT_TYPE. A null code is sent as an empty string, so the map
 * never holds null; for example a null code gives SORT_TYPE to an empty string.
 */
internal object SearchResultPlpViewModelTrackSortTrackSortChangesEventClosure : Function<SortOption, PcxAnalyticsComponent.UserEvent> {
    override fun apply(it: SortOption) = PcxAnalyticsComponent.UserEvent(
        Analytics.Action.SORT_APPLY,
        hashMapOf(
            Analytics.TempKey.SORT_TYPE as IAnalyticsKey to it.code.orEmpty() as Any
        ),
        null
    )
}
