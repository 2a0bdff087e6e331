package com.allelin.pcxfulfillment.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class FulfillmentAnalyticsPageView(private val key: String = "") : IAnalyticsKey {
    FulfillmentScreenName("pcxapp|fulfillment|choose-fulfillment-method");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
