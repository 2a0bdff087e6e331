/*
 * Maps each emitted Boolean to a change-payment-card user analytics event, for use as an RxJava
 * map function.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.analytics.CheckoutAnalyticsUserEvent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

/**
 * Mapper function to map an action to an analytics [PcxAnalyticsComponent.UserEvent].
 */
internal object CheckoutViewModelGetChangeCardAnalyticsEventClosure : io.reactivex.functions.Function<Boolean, PcxAnalyticsComponent.UserEvent> {
    /**
     * The Boolean is never read, so true and false produce the same event.
     */
    override fun apply(boolean: Boolean) = PcxAnalyticsComponent.UserEvent(
        key = CheckoutAnalyticsUserEvent.ChangePaymentCard
    )
}
