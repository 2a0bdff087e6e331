package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

/**
 * Ignores the analytics component and yields Unit for each emission.
 */
internal object AddShippingAddressViewModelInitIgnoreAnalyticsComponentClosure : Function<PcxAnalyticsComponent, Unit> {
    override fun apply(it: PcxAnalyticsComponent) {
        /* Do Nothing */
    }
}
