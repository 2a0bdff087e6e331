/*
 * Formats the current or given time into strings for analytics context: a timestamp, a
 * day-and-hour time parting, and a pickup timeslot label.
 */
package com.allelin.common.analytics.adobe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AdobeAnalyticsUtils {
    private static final String ANALYTICS_ISO_8601 = "yyyy-MM-dd HH:mm:ss ZZZ";
    private static final String PICKUP_FORMAT_WITHOUT_TIME = "EEEE'|'MMM-dd-yyyy'|'";

    /**
     * Creates a new SimpleDateFormat on each call, since instances are not thread-safe; output
     * uses the default locale and zone.
     */
    public static String formatDate(final Date date) {
        final SimpleDateFormat sDateFormatter = new SimpleDateFormat(ANALYTICS_ISO_8601,
            Locale.getDefault());
        return sDateFormatter.format(date);
    }

    public static String getTimeParting() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and HOUR_OF_DAY from 0 to 23, so
        // Monday at 14:05 gives 2|14.
        return calendar.get(Calendar.DAY_OF_WEEK) + "|" + calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String getTimestamp() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        return formatDate(calendar.getTime());
    }

    public static String getPickupTimeslot(Date start, Date end) {
        SimpleDateFormat sdf = new SimpleDateFormat(PICKUP_FORMAT_WITHOUT_TIME,
            Locale.getDefault());
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(start);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(end);

        // HOUR is 12-hour and is 0 for noon or midnight, so a 12 PM start prints its hour as 0.
        // The date prefix comes only from start.
        return (sdf.format(calendarStart.getTime()) +
            calendarStart.get(Calendar.HOUR) +
            calendarStart.getDisplayName(Calendar.AM_PM, Calendar.LONG, Locale.CANADA) +
            "-" +
            calendarEnd.get(Calendar.HOUR) +
            calendarEnd.getDisplayName(Calendar.AM_PM, Calendar.LONG, Locale.CANADA))
            .toLowerCase();
    }

}
