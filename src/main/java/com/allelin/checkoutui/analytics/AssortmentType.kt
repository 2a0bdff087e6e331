/*
 * Analytics values for which kinds of goods a cart holds. value returns the entry's key, or the
 * lowercase enum name when the key is blank.
 */
package com.allelin.checkoutui.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class AssortmentType(private val key: String = ""): IAnalyticsKey {
    GroceryOnly("grocery only"),
    MarketplaceOnly("marketplace only"),
    Mixed("mixed");


    override val value: String
        get() {
            return if (key.isBlank()) {
                name.lowercase()
            } else {
                key
            }
        }
}
