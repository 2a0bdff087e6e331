/*
 * Gives each grocery fulfillment kind an analytics string: its key, or its lowercased name when
 * the key is blank.
 */
package com.allelin.onlinecart.analytics

enum class GroceryFulfillmentType(private val key: String = "") {
    Pickup("pickup"),
    Delivery("delivery"),
    ;

    val value: String
        get() {
            return if (key.isBlank()) name.lowercase() else key
        }
}
