package com.allelin.pcx.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Key defining push notification analytics events; its value names the user property that holds
 * the opt-in state (at most 24 characters, as user property names allow).
 */
enum class PushNotificationEventKey(private val key: String? = null) : IAnalyticsKey {
    MarketingPushNotification("marketing_push");

    // Falls back to the lowercased enum name when no key is given
    override val value: String
        get() = if (key.isNullOrBlank()) this.name.lowercase() else key
}
