package com.allelin.cnc.feature.timeslot

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class TimeslotSuggestionAnalyticsPageView(private val key: String = "") : IAnalyticsKey {
    TimeslotSuggestionScreen("pcxapp|fulfillment|timeslot-suggestions");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
