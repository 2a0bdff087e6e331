package com.allelin.shippingaddress.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ShippingAddressAnalyticUserEvent(private val key: String = "") : IAnalyticsKey {
    AddNewShippingAddress("add-new-shipping-address"),
    EditShippingAddress("edit-shipping-address"),
    SaveShippingAddress("save-shipping-address");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
