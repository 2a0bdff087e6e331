package com.allelin.marketplacecartui.util

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CartPageViewAnalyticsKey(private val key: String = "") : IAnalyticsKey {
    Cart("pcxapp|purchase|cart"),
    EmptyCart("pcxapp|purchase|cart|empty-cart");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
