/*
 * Names the fulfillment user events sent to analytics as IAnalyticsKey values. Every constant here
 * passes a nonblank key, so value returns that hyphenated string exactly as given.
 */
package com.allelin.pcxfulfillment.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class FulfillmentAnalyticsUserEvent(private val key: String = "") : IAnalyticsKey {
    ContinueWithPickup("continue-with-pickup"),
    ContinueWithPcxDelivery("continue-with-delivery"),
    NavigateToServiceSelector("navigate-to-service-selector"),
    PcxDeliveryAvailable("integrated-delivery-available"),
    PcxDeliveryUnavailable("integrated-delivery-not-available"),
    ContinueOnlineDelivery("delivery-not-available-switch-to-instacart"),
    ApplyPostalCode("apply-postal-code");

    /**
     * The lowercased constant name is used only when the key is blank, as for a constant declared
     * without an argument.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.toLowerCase()
}
