/*
 * Maps each signal, which carries only Unit, to the same ContinueOnlineDelivery analytics user
 * event, so a stream of Unit signals becomes a stream of analytics events.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsUserEvent

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitContinueOnlineDeliveryEventClosure : Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(unit: Unit): PcxAnalyticsComponent.UserEvent =
        PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.ContinueOnlineDelivery)
}
