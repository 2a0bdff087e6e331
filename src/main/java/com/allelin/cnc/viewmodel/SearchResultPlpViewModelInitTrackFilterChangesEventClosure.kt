package com.allelin.cnc.viewmodel

import com.allelin.analytics.Analytics
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelInitTrackFilterChangesEventClosure : Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(it: Unit): PcxAnalyticsComponent.UserEvent {
        // Filter changes are tracked as a FILTER_BY event with no data and no extra argument.
        return PcxAnalyticsComponent.UserEvent(
            Analytics.Action.FILTER_BY,
            null,
            null
        )
    }
}
