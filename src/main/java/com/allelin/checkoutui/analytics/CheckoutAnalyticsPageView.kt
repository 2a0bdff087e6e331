/*
 * Screen names for checkout page-view analytics. Each entry's value is its pipe-separated screen
 * path.
 */
package com.allelin.checkoutui.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * The key has no default, so every entry must pass a screen path. The lowercase-name fallback in
 * value only applies to a blank key.
 */
enum class CheckoutAnalyticsPageView (private val key: String): IAnalyticsKey {
    LandingScreenName("pcxapp|purchase|checkout"),
    OrderConfirmationScreen("lobl|purchase|order-confirmation"),
    PickUpItemDetailsScreen("pcxapp|purchase|checkout|pickup-items"),
    DeliveryItemDetailsScreen("pcxapp|purchase|checkout|delivery-items"),
    ActiveOrderScreen("pcxapp|purchase|active-orders"),
    OrderDetailsScreen("pcxapp|purchase|active-orders|view-order-details");

    override val value: String
        get() {
            return if (key.isBlank()) {
                name.lowercase()
            } else {
                key
            }
        }
}
