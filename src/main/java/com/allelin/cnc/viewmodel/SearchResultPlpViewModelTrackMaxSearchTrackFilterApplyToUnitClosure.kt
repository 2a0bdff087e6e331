package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackMaxSearchTrackFilterApplyToUnitClosure : Function<PcxAnalyticsComponent.UserEvent, Unit> {
    /**
     * Ends the chain by discarding the event; the track call has already run upstream.
     */
    override fun apply(it: PcxAnalyticsComponent.UserEvent) {
    }
}
