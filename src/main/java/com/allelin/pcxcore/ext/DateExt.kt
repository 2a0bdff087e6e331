/*
 * Formats Date values as strings through SimpleDateFormat, using the locale from getLocale(). Each
 * call builds a new formatter, so no formatter is shared between calls or threads. Day and month
 * names and the AM/PM marker follow that locale.
 */
package com.allelin.pcxcore.ext

import com.allelin.pcxcore.LocaleUtils.getLocale
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Uses a 12-hour, zero-padded hour with no AM/PM marker, so 14:05 becomes "02:05".
 */
private const val HOUR_MINUTE = "hh:mm"
private const val WEEKDAY_DAY_MONTH = "EEE dd MMM"
/**
 * Has no separators, giving two digits for the day, two for the month and four for the year.
 */
private const val DAY_MONTH_YEAR = "ddMMyyyy"
private const val DAY_NAME_MONTH_DAY = "EEEE MMMM d"

fun Date.formatTimeInHMMAA(): String {
    // Unpadded hour with the marker attached directly, so 14:05 becomes "2:05PM".
    val simpleDateFormat = SimpleDateFormat("h:mmaa", getLocale())
    return simpleDateFormat.format(this)
}

fun Date.formatDateInMMMDD(): String {
    val simpleDateFormat = SimpleDateFormat("MMM dd", getLocale())
    return simpleDateFormat.format(this)
}

fun Date.formatDateInMMMD(): String {
    // Unlike formatDateInMMMDD, single-digit days are not zero-padded here.
    val simpleDateFormat = SimpleDateFormat("MMM d", getLocale())
    return simpleDateFormat.format(this)
}

fun Date.formatDateInhaa(): String {
    // Only the hour and the marker, so 9:30 becomes "9AM".
    val simpleDateFormat = SimpleDateFormat("haa", getLocale())
    return simpleDateFormat.format(this)
}

fun Date.formatTimeInHHMMA(): String {
    val simpleDateFormat = SimpleDateFormat("hh:mm a", getLocale())
    return simpleDateFormat.format(this)
}

fun Date.formatTimeInEEE_dd_MMM(): String {
    val simpleDateFormat = SimpleDateFormat(WEEKDAY_DAY_MONTH, getLocale())
    return simpleDateFormat.format(this)
}

fun Date.formatTimeInDDMMYYYY(): String {
    val simpleDateFormat = SimpleDateFormat(DAY_MONTH_YEAR, getLocale())
    return simpleDateFormat.format(this)
}

val Date.formatTimeInEEEE_MMMM_d: String
    get() {
        val simpleDateFormat = SimpleDateFormat(DAY_NAME_MONTH_DAY, getLocale())
        return simpleDateFormat.format(this)
    }

val Date.formatTimeInHHcMM: String
    get() {
        val simpleDateFormat = SimpleDateFormat(HOUR_MINUTE, getLocale())
        return simpleDateFormat.format(this)
    }
