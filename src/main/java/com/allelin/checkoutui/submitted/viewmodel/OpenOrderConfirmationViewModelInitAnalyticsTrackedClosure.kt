/*
 * Maps each analytics component to Unit and discards it, so only the occurrence is signalled.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitAnalyticsTrackedClosure : Function<PcxAnalyticsComponent, Unit> {
    override fun apply(it: PcxAnalyticsComponent) { }
}
