package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

/**
 * Sends the resulting sort page view to the controller unchanged, with no filtering.
 */
internal class SearchResultPlpViewModelTrackSortTrackSortButtonClickedTrackPageViewClosure(private val controller: PcxAnalyticsController) : Function1<PcxAnalyticsComponent, Unit> {
    override fun invoke(component: PcxAnalyticsComponent) {
        controller.track(component)
    }
}
