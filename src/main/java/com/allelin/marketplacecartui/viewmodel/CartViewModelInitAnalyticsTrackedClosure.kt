package com.allelin.marketplacecartui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Reduces an analytics component to Unit, signalling only that one arrived.
 */
internal object CartViewModelInitAnalyticsTrackedClosure : Function<PcxAnalyticsComponent, Unit> {
    override fun apply(it: PcxAnalyticsComponent) {}
}
