package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

/**
 * Passes the sort-button component to the controller unchanged, whatever its concrete type.
 */
internal class SearchResultPlpViewModelTrackSortTrackSortButtonClickedTrackEventClosure(private val controller: PcxAnalyticsController) : Function1<PcxAnalyticsComponent, Unit> {
    override fun invoke(component: PcxAnalyticsComponent) {
        controller.track(component)
    }
}
