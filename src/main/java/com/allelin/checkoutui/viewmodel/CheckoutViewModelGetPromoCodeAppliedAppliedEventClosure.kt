/*
 * Turns each promo-code-applied emission into an apply-promo-code user analytics event, for use as
 * an RxJava map function, with metadata holding the received value and a success flag.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.analytics.CheckoutAnalyticsKey
import com.allelin.checkoutui.analytics.CheckoutAnalyticsUserEvent
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

/**
 * Mapper function to map if a promo code was successfully applied to an
 * analytics [PcxAnalyticsComponent.UserEvent].
 */
internal object CheckoutViewModelGetPromoCodeAppliedAppliedEventClosure : io.reactivex.functions.Function<Unit, PcxAnalyticsComponent.UserEvent> {
    override fun apply(promoCode: Unit): PcxAnalyticsComponent.UserEvent {
        // A new map is built on every call, so emitted events never share metadata.
        val metadata: HashMap<IAnalyticsKey, Any?> = HashMap()
        metadata[CheckoutAnalyticsKey.PromoCode] = promoCode
        // The success flag is set to true whatever the input.
        metadata[CheckoutAnalyticsKey.PromoCodeSuccess] = true

        return PcxAnalyticsComponent.UserEvent(
            key = CheckoutAnalyticsUserEvent.ApplyPromoCode,
            params = metadata
        )
    }
}
