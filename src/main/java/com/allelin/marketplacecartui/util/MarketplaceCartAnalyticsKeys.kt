package com.allelin.marketplacecartui.util

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class MarketplaceCartAnalyticsKeys(private val key: String = "") : IAnalyticsKey {
    ProductName("productName"),
    ProductBrand("productBrand"),
    ProductCatalog("productCatalog"),
    ProductVendor("productVendor");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
