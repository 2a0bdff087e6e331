package com.allelin.pcx.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Key defining various cart analytics events.
 */
enum class OfflineCartEventKey(private val key: String? = null): IAnalyticsKey {
    /**
     * The explicit key is used because the lowercased name would give "sns_add_to_cart" instead of
     * "add-to-cart".
     */
    SNS_ADD_TO_CART("add-to-cart");

    // Falls back to the lowercased enum name when no key is given
    override val value: String
        get() = if (key.isNullOrBlank()) this.name.toLowerCase() else key
}
