package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

/**
 * Forwards each component to the controller as is; the type is not checked, so any component kind
 * is accepted.
 */
internal class SearchResultPlpViewModelTrackMaxSearchTrackFilterApplyTrackClosure(private val controller: PcxAnalyticsController) : Function1<PcxAnalyticsComponent, Unit> {
    override fun invoke(component: PcxAnalyticsComponent) {
        controller.track(component)
    }
}
