package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelTrackSortTrackSortButtonClickedToUnitClosure: Function<PcxAnalyticsComponent.PageView, Unit> {
    /**
     * Turns the page view into Unit so the chain can finish; it adds nothing else.
     */
    override fun apply(it: PcxAnalyticsComponent.PageView) {
    }
}
