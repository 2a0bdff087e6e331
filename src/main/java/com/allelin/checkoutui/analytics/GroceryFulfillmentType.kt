/*
 * Analytics values for how a grocery order is fulfilled. value returns the key, or the lowercase
 * name if the key is blank.
 */
package com.allelin.checkoutui.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class GroceryFulfillmentType(private val key: String = ""): IAnalyticsKey {
    Pickup("pickup"),
    Delivery("delivery");


    override val value: String
        get() {
            return if (key.isBlank()) {
                name.lowercase()
            } else {
                key
            }
        }
}
