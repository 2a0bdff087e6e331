/*
 * User event names for checkout analytics.
 */
package com.allelin.checkoutui.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CheckoutAnalyticsUserEvent(private val key: String = ""): IAnalyticsKey {
    /**
     * The empty argument list leaves the key blank, so value gives the lowercase names
     * "initiatecheckout" and "purchase".
     */
    InitiateCheckout(),
    Purchase(),
    ChangePaymentCard(key = "change"),
    ApplyPromoCode(key = "apply-promo-code");

    override val value: String
        get() {
            return if (key.isBlank()) {
                name.lowercase()
            } else {
                key
            }
        }
}
