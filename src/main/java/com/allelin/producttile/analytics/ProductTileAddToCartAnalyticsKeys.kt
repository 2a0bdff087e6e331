/*
 * Add-to-cart analytics keys that expose their strings through value.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileAddToCartAnalyticsKeys(private val key: String? = null): IAnalyticsKey {
    Open("scOpen"),
    Add("scAdd"),
    Page("atcpage"),
    Module("atcmodule"),
    Method("atcmethod"),
    Position("prodposition"),
    Template("pagetemplate");

    override val value: String
        get() {
            // A null or blank key falls back to the lowercased enum name; every entry sets a key,
            // so Open gives scOpen.
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
