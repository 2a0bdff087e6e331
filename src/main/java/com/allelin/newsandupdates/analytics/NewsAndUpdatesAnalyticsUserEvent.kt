/*
 * Event keys for the news list with or without updates, and for entry details. Each one sets a
 * non-blank key, which value returns.
 */
package com.allelin.newsandupdates.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class NewsAndUpdatesAnalyticsUserEvent(
    private val key: String? = null
) : IAnalyticsKey {
    AllUpdates("pcxapp|news-and-updates|all-updates"),
    NoUpdates("pcxapp|news-and-updates|no-updates"),
    Details("pcxapp|news-and-updates|details");

    override val value: String get() = if (key.isNullOrBlank()) name.toLowerCase() else key
}
