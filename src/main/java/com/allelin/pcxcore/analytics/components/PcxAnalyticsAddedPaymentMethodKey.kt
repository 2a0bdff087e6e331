package com.allelin.pcxcore.analytics.components

/**
 * When the string parameter is blank, the value of the key is the lowercased name of the key.
 */
enum class PcxAnalyticsAddedPaymentMethodKey(private val key: String? = ""): IAnalyticsKey {
    Affiliation,
    Success;

    override val value: String
        get() = if (key.isNullOrBlank()) name.lowercase() else key
}
