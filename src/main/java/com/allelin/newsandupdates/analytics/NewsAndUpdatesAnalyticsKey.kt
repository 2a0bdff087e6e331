/*
 * Analytics parameter keys. value returns the given string, or the lowercased enum name if that
 * string is blank.
 */
package com.allelin.newsandupdates.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class NewsAndUpdatesAnalyticsKey(
    private val key: String? = null
) : IAnalyticsKey {
    Products("&&products"),
    Events("&&events");

    override val value: String get() = if (key.isNullOrBlank()) name.toLowerCase() else key
}
