/*
 * Maps each drawer-opened signal, which carries no data, to an analytics user event tagged
 * OpenCartDrawer.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.util.CartAnalyticsUerEvent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object CartViewModelInitCartDrawerOpenedClosure : Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(it: Unit) = PcxAnalyticsComponent.UserEvent(CartAnalyticsUerEvent.OpenCartDrawer)
}
