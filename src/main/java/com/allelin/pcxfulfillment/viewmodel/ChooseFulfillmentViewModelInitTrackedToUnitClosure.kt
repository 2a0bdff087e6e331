/*
 * Maps an analytics component to Unit, dropping its value so only the emission itself passes on.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitTrackedToUnitClosure : Function<PcxAnalyticsComponent, Unit> {
    override fun apply(it: PcxAnalyticsComponent) = Unit
}
