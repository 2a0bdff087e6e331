/*
 * Turns parameter maps into Android Bundles, storing each non-null value as its toString() text
 * and dropping null values.
 */
@file:JvmName("PcxAnalyticsComponentKt")

package com.allelin.pcxcore.analytics.components

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

fun HashMap<IAnalyticsKey, Any?>.convertToBundle(): Bundle {
    val parameters = Bundle()

    this.forEach {
        val value = it.value
        if (value != null) {
            // Entries are keyed by the key's value string, so two keys with the same value
            // overwrite each other.
            parameters.putString(it.key.value, value.toString())
        }
    }

    return parameters
}

fun ConcurrentHashMap<String, Any?>.convertToBundle(): Bundle {
    val parameters = Bundle()

    this.forEach {
        val value = it.value
        if (value != null) {
            parameters.putString(it.key, value.toString())
        }
    }

    return parameters
}
