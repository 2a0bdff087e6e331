package com.allelin.marketplacecartui.util

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class MarketplaceCartRemoveFromCartAnalyticsKeys(private val key: String = "") : IAnalyticsKey {
    Remove("scRemove");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
