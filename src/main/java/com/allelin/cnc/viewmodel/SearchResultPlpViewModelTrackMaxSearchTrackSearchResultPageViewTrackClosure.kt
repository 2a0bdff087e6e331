package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

/**
 * Hands each result-page-view component straight to the controller; nothing is filtered, copied or
 * checked here.
 */
internal class SearchResultPlpViewModelTrackMaxSearchTrackSearchResultPageViewTrackClosure(private val controller: PcxAnalyticsController) : Function1<PcxAnalyticsComponent, Unit> {
    override fun invoke(component: PcxAnalyticsComponent) {
        controller.track(component)
    }
}
