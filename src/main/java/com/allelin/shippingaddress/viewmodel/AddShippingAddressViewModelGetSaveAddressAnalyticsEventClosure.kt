/*
 * Ignores its Unit input and always builds a new analytics user event for saving a shipping
 * address, so an RxJava stream of Unit signals can be mapped into save-address analytics events.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticUserEvent

import io.reactivex.functions.Function

import kotlin.Unit

internal object AddShippingAddressViewModelGetSaveAddressAnalyticsEventClosure : Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(it: Unit): PcxAnalyticsComponent.UserEvent {
        return PcxAnalyticsComponent.UserEvent(ShippingAddressAnalyticUserEvent.SaveShippingAddress)
    }
}
