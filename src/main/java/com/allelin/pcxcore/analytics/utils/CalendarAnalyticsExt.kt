package com.allelin.pcxcore.analytics.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Gets a localised formatted string of the current time in the calendar
 */
fun Calendar.getTimestamp(): String {
    // Uses the device default locale, unlike the date extensions, which use getLocale(); the ZZZ
    // zone prints like "-0500".
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault()).format(time)
}

/**
 * Gets a formatted string for the time parting of the current time in the calendar
 */
fun Calendar.getTimeParting(): String {
    // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so Monday at 14:xx yields "2|14".
    var dayOfWeek = get(Calendar.DAY_OF_WEEK).toString() // 1 - 7 start of week being 1 sunday - 7 saturday
    var hourOfDay = get(Calendar.HOUR_OF_DAY).toString() //0 - 23 of the hour
    return "$dayOfWeek|$hourOfDay"
}
