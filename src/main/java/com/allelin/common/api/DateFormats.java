/*
 * Date and time pattern strings in Java pattern letters, kept as interface constants that any
 * class can use by name.
 */
package com.allelin.common.api;

/**
 * Date formats used across the app
 */
public interface DateFormats {
    /**
     * Z writes the offset as -0500, while XXX on the next pattern writes -05:00.
     */
    String ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    String IS_8601_EXTENDED_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    String ISO_8601_NO_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss";

    String DAY_NAME_COMMA_MONTH_DAY = "EEEE, MMMM d";
    /**
     * Uppercase YYYY is the week-based year, while SHORT_MONTH_DAY_LOWER_YEAR uses the calendar
     * year yyyy.
     */
    @SuppressWarnings("unused")
    String MONTH_DAY_YEAR = "MMMM dd, YYYY";
    @SuppressWarnings("unused")
    String DAY_TIME_WITH_PERIOD = "MMM d, hh:mm a";
    /**
     * hh zero-pads the 12-hour clock, so 9:05 PM prints as 09:05 PM, while TIME_PERIOD prints 9:05
     * PM.
     */
    String TIME_WITH_PERIOD = "hh:mm a";
    @SuppressWarnings("unused")
    String TIME_PERIOD = "h:mm a";
    @SuppressWarnings("unused")
    String HOUR_MINUTE = "hh:mm";
    @SuppressWarnings("unused")
    String MONTH_DAY = "MMMM dd";
    String DAY_NAME_MONTH_DAY = "EEEE MMMM d";
    String SHORT_MONTH_DAY_LOWER_YEAR = "MMM dd yyyy";
    @SuppressWarnings("unused")
    String SHORT_MONTH_DAY_YEAR = "MMM dd YYYY";
    String DAY = "EEEE";
}
