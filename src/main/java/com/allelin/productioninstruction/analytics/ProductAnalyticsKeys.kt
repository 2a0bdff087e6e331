/*
 * Supplies analytics key strings for product attributes; the camel-case keys make value return
 * productName, not productname.
 */
package com.allelin.productioninstruction.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductAnalyticsKeys(private val key: String? = null) : IAnalyticsKey  {
    ProductName("productName"),
    ProductBrand("productBrand"),
    ProductCatalog("productCatalog"),
    ProductVendor("productVendor");

    override val value: String
        get() {
            // Only a null or blank key uses the lowercased constant name.
            return if (key.isNullOrBlank()) {
                this.name.toLowerCase()
            } else {
                key
            }
        }

}
