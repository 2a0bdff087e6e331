/*
 * Maps each incoming trigger to a new start-search analytics user event, ignoring the trigger's
 * value and building a fresh event object on every call.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.util.CartAnalyticsUerEvent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import io.reactivex.functions.Function

internal object CartViewModelInitTrackSearchEventClosure : Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(it: Unit): PcxAnalyticsComponent.UserEvent {
        return PcxAnalyticsComponent.UserEvent(CartAnalyticsUerEvent.StartSearch)
    }
}
