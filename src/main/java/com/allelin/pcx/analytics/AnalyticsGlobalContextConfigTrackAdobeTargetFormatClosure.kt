/*
 * Builds one string from the flag map; pair order follows HashMap iteration order, and an empty
 * map yields an empty string.
 */
package com.allelin.pcx.analytics

import io.reactivex.functions.Function

internal object AnalyticsGlobalContextConfigTrackAdobeTargetFormatClosure : Function<HashMap<String, Boolean>, String> {
    // Joins the flags as key=value pairs separated by '|'
    override fun apply(t: HashMap<String, Boolean>): String {
        var formattedString = ""
        for ((key, value) in t) {
            formattedString += "|$key=$value"
        }

        // Drops the leading '|', e.g. {a=true} builds "|a=true" and returns "a=true".
        return formattedString.trim('|')
    }
}
