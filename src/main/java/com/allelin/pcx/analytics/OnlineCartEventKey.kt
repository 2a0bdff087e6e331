package com.allelin.pcx.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Key defining various cart analytics events.
 */
enum class OnlineCartEventKey(private val key: String? = null): IAnalyticsKey {
    /**
     * Gives the same "add-to-cart" value as the offline key, so the two cannot be told apart by
     * value alone.
     */
    CART_ADD("add-to-cart");

    // Falls back to the lowercased enum name when no key is given
    override val value: String
        get() = if (key.isNullOrBlank()) this.name.toLowerCase() else key
}
