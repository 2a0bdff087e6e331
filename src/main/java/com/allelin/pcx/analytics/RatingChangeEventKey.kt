package com.allelin.pcx.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

/**
 * Key defining various RatingChange analytics events.
 */
enum class RatingChangeEventKey(private val key: String? = null): IAnalyticsKey {
    /**
     * The explicit key wins over the name; without it value would be "event_name_rated".
     */
    EVENT_NAME_RATED("stars-rating");

    // Falls back to the lowercased enum name when no key is given
    override val value: String
        get() = if (key.isNullOrBlank()) this.name.toLowerCase() else key
}
