/*
 * Quantity-decrease analytics key; value returns revenuedecreased, or the lowercased enum name
 * when the key is null or blank.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileDecreaseQuantityAnalyticsKeys(private val key: String? = null): IAnalyticsKey {
    RevenueDecrease("revenuedecreased");

    override val value: String
        get() {
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
