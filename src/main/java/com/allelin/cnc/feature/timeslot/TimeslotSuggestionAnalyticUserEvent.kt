package com.allelin.cnc.feature.timeslot

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class TimeslotSuggestionAnalyticUserEvent(private val key: String = "") : IAnalyticsKey {
    SeeAllLocations("see-all-locations"),
    SelectNewStoreAndTimeslot("select-new-store-and-timeslot");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
