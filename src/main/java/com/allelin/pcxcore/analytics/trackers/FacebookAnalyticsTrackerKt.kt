/*
 * Turns loosely typed payload flags into the yes/no strings that the Facebook tracker's success
 * and payment availability parameters expect.
 */
@file:JvmName("FacebookAnalyticsTrackerKt")

package com.allelin.pcxcore.analytics.trackers

import com.facebook.appevents.AppEventsConstants

// Maps a boolean-like value ("1"/"0", "true"/"false" or Boolean) to the app event yes/no value.
internal fun Any.convertToAppEventParamValue(): String {
    return when (this) {
        is Boolean -> {
            when (this) {
                true -> AppEventsConstants.EVENT_PARAM_VALUE_YES
                else -> AppEventsConstants.EVENT_PARAM_VALUE_NO
            }
        }
        else -> {
            // Only "1", or "true" in any letter case, gives yes. Any other string, such as "yes"
            // or "2", falls through to no.
            when (this.toString()) {
                "1" -> AppEventsConstants.EVENT_PARAM_VALUE_YES
                "0" -> AppEventsConstants.EVENT_PARAM_VALUE_NO
                else -> when (this.toString().toBoolean()) {
                    true -> AppEventsConstants.EVENT_PARAM_VALUE_YES
                    else -> AppEventsConstants.EVENT_PARAM_VALUE_NO
                }
            }
        }

    }


}
