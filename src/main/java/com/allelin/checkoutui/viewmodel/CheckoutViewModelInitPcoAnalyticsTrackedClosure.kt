package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import io.reactivex.functions.Function

/**
 * Drops the analytics component, leaving only an emission of Unit.
 */
internal object CheckoutViewModelInitPcoAnalyticsTrackedClosure : Function<PcxAnalyticsComponent, Unit> {
    override fun apply(it: PcxAnalyticsComponent) { }
}
