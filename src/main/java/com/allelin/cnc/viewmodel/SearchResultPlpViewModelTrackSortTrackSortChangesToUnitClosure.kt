package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackSortTrackSortChangesToUnitClosure : Function<PcxAnalyticsComponent.UserEvent, Unit> {
    /**
     * Discards the event to Unit, only ending the chain after tracking.
     */
    override fun apply(it: PcxAnalyticsComponent.UserEvent) {
    }
}
