package com.allelin.pcxcore.analytics.components

/**
 * When the string parameter is blank, the value of the key is the lowercased name of the key.
 */
enum class PcxAnalyticsRatingChangeKey(private val key: String? = ""): IAnalyticsKey {
    ContentId,
    ContentType,
    MaximumRatingValue;

    override val value: String
        get() = if (key.isNullOrBlank()) name.lowercase() else key
}
