/*
 * Defines the analytics keys used for fulfillment; each constant reports its given key, or its
 * lowercased name if that key is blank.
 */
package com.allelin.pcxfulfillment.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class FulfillmentAnalyticsKey(private val key:String = "") : IAnalyticsKey {
    GroceryFulfillmentType("groceryFulfillmentType"),
    FSA("FSA");

    override val value: String
        get() = if(key.isNotBlank()) key else name.toLowerCase()
}
