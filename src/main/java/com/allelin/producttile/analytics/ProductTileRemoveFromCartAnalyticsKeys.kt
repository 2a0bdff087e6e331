/*
 * Remove-from-cart analytics keys; value returns each fixed string, such as scRemove, and uses the
 * lowercased enum name only for a null or blank key.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileRemoveFromCartAnalyticsKeys(private val key: String? = null): IAnalyticsKey {
    Remove("scRemove"),
    Position("prodposition"),
    Template("pagetemplate");

    override val value: String
        get() {
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
