package com.allelin.checkoutui.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CheckoutAnalyticsInteraction(private val key: String = "") : IAnalyticsKey {
    OrderCheckoutPromoCode("order-checkout-promo-code");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
