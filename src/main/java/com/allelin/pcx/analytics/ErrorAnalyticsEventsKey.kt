/*
 * Error event keys whose value is the given key string, or the lowercased constant name when the
 * key is blank; both constants set keys, giving "error" and "user-error".
 */
package com.allelin.pcx.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ErrorAnalyticsEventsKey(private val key: String = "") : IAnalyticsKey {
    Error("error"),
    UserError("user-error");

    override val value: String
        get() = if (key.isBlank()) name.lowercase() else (key)

}
