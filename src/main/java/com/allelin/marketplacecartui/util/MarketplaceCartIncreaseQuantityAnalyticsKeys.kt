package com.allelin.marketplacecartui.util

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class MarketplaceCartIncreaseQuantityAnalyticsKeys(private val key: String = "") : IAnalyticsKey {
    RevenueIncrease("revenueincreased");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
