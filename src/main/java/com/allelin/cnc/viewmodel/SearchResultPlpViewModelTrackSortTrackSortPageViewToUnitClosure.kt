package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackSortTrackSortPageViewToUnitClosure : Function<PcxAnalyticsComponent.PageView, Unit> {
    /**
     * Maps the page view to Unit and does nothing else, only ending the chain.
     */
    override fun apply(it: PcxAnalyticsComponent.PageView) {
    }
}
