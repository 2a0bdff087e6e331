/*
 * Gives the analytics page-view keys for the add-address and select-address screens.
 */
package com.allelin.shippingaddress.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ShippingAddressAnalyticsPageView(private val key: String) : IAnalyticsKey {
    AddShippingAddressScreen("pcxapp|my-account|delivery-details|add-delivery-address"),
    SelectShippingAddressScreen("pcxapp|my-account|delivery-details|select-delivery-address");

    /**
     * Falls back to the lowercased enum name when the key is blank.
     */
    override val value: String get() = key.takeIf(String::isNotBlank) ?: name.toLowerCase()
}
