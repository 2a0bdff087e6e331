/*
 * Quantity-increase analytics key; value returns revenueincreased, or the lowercased enum name
 * when the key is null or blank.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileIncreaseQuantityAnalyticsKeys(private val key: String? = null): IAnalyticsKey {
    RevenueIncrease("revenueincreased");

    override val value: String
        get() {
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
