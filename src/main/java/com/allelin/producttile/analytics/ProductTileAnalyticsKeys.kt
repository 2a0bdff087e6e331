/*
 * Product-level analytics keys; value yields each key string, such as &&products for Products.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileAnalyticsKeys(private val key: String? = null): IAnalyticsKey {
    Products("&&products"),
    ProductName("productName"),
    ProductBrand("productBrand"),
    ProductCatalog("productCatalog"),
    ProductVendor("productVendor"),
    ProductVariant("productVariant");

    override val value: String
        get() {
            // Falls back to the lowercased enum name only when the key is null or blank.
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
