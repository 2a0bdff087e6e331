package com.allelin.cnc.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Discards the event, turning the stream into plain Unit signals.
 */
internal object SearchResultPlpViewModelInitTrackFilterChangesToUnitClosure : Function<PcxAnalyticsComponent.UserEvent, Unit> {
    override fun apply(it: PcxAnalyticsComponent.UserEvent) {
    }
}
