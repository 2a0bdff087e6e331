package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

/**
 * Forwards each search-action component to the controller unchanged, with no filtering or checking
 * of type.
 */
internal class SearchResultPlpViewModelTrackMaxSearchTrackSearchActionTrackClosure(private val controller: PcxAnalyticsController) : Function1<PcxAnalyticsComponent, Unit> {
    override fun invoke(component: PcxAnalyticsComponent) {
        controller.track(component)
    }
}
