package com.allelin.common.api.managers

import android.content.SharedPreferences

/**
 * An empty stored value and a missing key both come back as null.
 */
fun SharedPreferences.getNullableString(key: String): String? {
    val value = getString(key, "")

    return if (value == "") {
        null
    }
    else {
        value
    }
}

/**
 * Removes every occurrence, not just the first; "a-b-c".removing("-") gives "abc".
 */
fun String.removing(stringToRemove: String): String {
    return replace(stringToRemove, "")
}
