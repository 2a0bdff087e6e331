package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackMaxSearchTrackSearchActionToUnitClosure : Function<PcxAnalyticsComponent.SearchContentEvent, Unit> {
    /**
     * Maps the search event to Unit and does nothing else, only ending the chain.
     */
    override fun apply(it: PcxAnalyticsComponent.SearchContentEvent) {
    }
}
