/*
 * Analytics keys for global properties; VisitorMid has no string, so its value is "visitormid".
 */
package com.allelin.pcxcore.analytics.components

enum class GlobalPropertyKey(private val key: String? = ""): IAnalyticsKey {
    Affiliation("affiliation"),
    VisitorMid;

    override val value: String
        get() = if (key.isNullOrBlank()) name.lowercase() else key
}
