package pco.offers.utils;

import java.util.Calendar;

/**
 * Day arithmetic on calendars, ignoring the time of day.
 */
public class DateUtils {

    private static final long DAY_IN_MILLIS = 24L * 60L * 60L * 1000L;

    /**
     * Sets the calendar to the first millisecond of its day.
     *
     * @return the same calendar
     */
    public static Calendar replaceTimeWithMinimum(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The number of days from the day of {@code to} to the day of {@code from}: positive when
     * {@code from} is a later day. Neither calendar is changed.
     */
    public static long getDateDifferenceInDaysTimeMin(Calendar from, Calendar to) {
        Calendar fromDay = replaceTimeWithMinimum((Calendar) from.clone());
        Calendar toDay = replaceTimeWithMinimum((Calendar) to.clone());
        // Rounded, so a day that is 23 or 25 hours long across a daylight-saving change still
        // counts as one.
        return Math.round((fromDay.getTimeInMillis() - toDay.getTimeInMillis()) / (double) DAY_IN_MILLIS);
    }
}
