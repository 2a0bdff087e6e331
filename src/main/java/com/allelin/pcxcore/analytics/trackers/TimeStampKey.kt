package com.allelin.pcxcore.analytics.trackers

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Time keys stamped on every tracked event; the value is the lowercased name of the key.
 */
enum class TimeStampKey : IAnalyticsKey {
    Timestamp,
    TimeParting;

    override val value: String
        get() = name.lowercase()
}
