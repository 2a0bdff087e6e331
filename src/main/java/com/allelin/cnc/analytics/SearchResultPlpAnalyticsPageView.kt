package com.allelin.cnc.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Page view sent when a search result list is shown, with the search, filter and sort data points.
 */
enum class SearchResultPlpAnalyticsPageView(private val key: String = "") : IAnalyticsKey {
    SearchResultPlpAnalytics("pcxapp|search|search-results");

    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
