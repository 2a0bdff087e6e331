/*
 * Gives each assortment kind an analytics string: its key, or its lowercased name when the key is
 * blank.
 */
package com.allelin.onlinecart.analytics

enum class AssortmentType(private val key: String = "") {
    GroceryOnly("grocery only"),
    MarketplaceOnly("marketplace only"),
    Mixed("mixed")
    ;

    val value: String
        get() {
            return if (key.isBlank()) name.lowercase() else key
        }
}
