package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackMaxSearchTrackSearchResultPageViewToUnitClosure : Function<PcxAnalyticsComponent.PageView, Unit> {
    /**
     * Drops the page view to Unit; tracking is done by a separate callback.
     */
    override fun apply(it: PcxAnalyticsComponent.PageView) {
    }
}
