package com.allelin.marketplacecartui.util

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CartAnalyticsKey(private val key: String = "") : IAnalyticsKey {
    Products("&&products"),
    StaticCartView("staticCartView"),
    CartStatus("cartStatus"),
    AssortmentType("assortmentType"),
    GroceryFulfillmentType("groceryFulfillmentType");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
