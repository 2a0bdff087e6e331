/*
 * Single deals analytics key whose value is dealname, or the lowercased enum name if its key were
 * blank.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileDealsAnalyticsKeys(private val key: String? = null): IAnalyticsKey {
    DealsName("dealname");

    override val value: String
        get() {
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
