/*
 * Turns one day of a pickup timeslot response into a Date plus a list of slot objects, and formats
 * that day for display. from() parses the day string and converts each response slot with
 * TimeSlot.from(). withTimes() parses the day in the same way but takes slots the caller has
 * already built, which may be a subclass. getFormattedDateAsString() puts the localized word for
 * today or tomorrow in place of the weekday, and getAmountOfAvailableTimes() counts the open
 * slots. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.allelin.common.api.models.cart;

import android.content.res.Resources;

import com.allelin.cnc.R;
import com.allelin.pcxcore.LocaleUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class PickupLocationDay<T extends PickupLocationDay.TimeSlot> {

    /**
     * Each instance gets its own display formatter in the app locale, giving text such as
     * "<Weekday>, <Month> <dd>".
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM dd", LocaleUtils.getLocale());
    private Date day;
    private List<T> times = new ArrayList<>();

    @Data
    public static class TimeSlot {

        private boolean isAvailable;
        private BigDecimal charge;
        private String endTime;
        private String startTime;
        private boolean isMessage;

        /**
         * Copies the response fields one by one; isMessage is always false for slots made here.
         */
        public static TimeSlot from(PickupLocationTimeslotResponse.TimeSlot response) {
            TimeSlot timeSlot = new TimeSlot();
            timeSlot.isAvailable = response.available;
            timeSlot.charge = response.charge;
            timeSlot.endTime = response.endTime;
            timeSlot.startTime = response.startTime;
            timeSlot.isMessage = false;

            return timeSlot;
        }
    }

    /**
     * The day string must match "MMM dd yyyy" in the Canadian locale, or parse() throws
     * ParseException; the slots list must not be null, or the loop throws NullPointerException.
     */
    public static PickupLocationDay<TimeSlot> from(PickupLocationTimeslotResponse.TimeSlotResponse timeSlotResponse) throws ParseException {
        PickupLocationDay<TimeSlot> locationDay = new PickupLocationDay<>();
        locationDay.day = (new SimpleDateFormat("MMM dd yyyy", Locale.CANADA)).parse(timeSlotResponse.getDay());

        List<PickupLocationTimeslotResponse.TimeSlot> slots = timeSlotResponse.getSlots();
        for (PickupLocationTimeslotResponse.TimeSlot slot : slots) {
            TimeSlot timeSlot = TimeSlot.from(slot);
            locationDay.times.add(timeSlot);
        }
        return locationDay;
    }

    /**
     * Ignores response.getSlots(), adds the caller's list as given and returns a raw
     * PickupLocationDay.
     */
    public static <T extends TimeSlot> PickupLocationDay withTimes(PickupLocationTimeslotResponse.TimeSlotResponse response, List<T> timeSlots) throws ParseException {
        PickupLocationDay<T> locationDay = new PickupLocationDay<>();
        locationDay.day = (new SimpleDateFormat("MMM dd yyyy", Locale.CANADA)).parse(response.getDay());
        locationDay.times.addAll(timeSlots);
        return locationDay;
    }

    /**
     * Today and tomorrow are matched on DAY_OF_YEAR alone, with the year not compared. In those
     * two cases the result is rebuilt from parts and ends with a trailing space; otherwise the
     * formatter's text is returned unchanged.
     */
    public String getFormattedDateAsString(Resources resources) {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        Calendar date = Calendar.getInstance();

        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        date.setTime(this.day);

        String formattedDate = formatter.format(this.day);
        // "<Weekday>, <Month> <dd>" splits into three tokens, and token 0 keeps the weekday's
        // comma, which is why the replacement below adds "," back.
        String[] dateParts = formattedDate.split(" ");

        StringBuilder formattedDateBuilder = new StringBuilder();
        String result;
        if (today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
            // Day is today, replace text with "Today"
            dateParts[0] = resources.getString(R.string.choose_pickup_time_today) + ",";
            for (String datePart : dateParts) {
                formattedDateBuilder.append(datePart);
                formattedDateBuilder.append(" ");
            }
            result = formattedDateBuilder.toString();
        } else if (tomorrow.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
            // Day is tomorrow, replace text with "Tomorrow"
            dateParts[0] = resources.getString(R.string.choose_pickup_time_tomorrow) + ",";
            for (String datePart : dateParts) {
                formattedDateBuilder.append(datePart);
                formattedDateBuilder.append(" ");
            }
            result = formattedDateBuilder.toString();
        } else {
            result = formattedDate;
        }
        return result;
    }

    /**
     * Counts slots whose isAvailable flag is set; an empty list gives 0.
     */
    public int getAmountOfAvailableTimes() {
        int count = 0;
        for (PickupLocationDay.TimeSlot timeslot : times) {
            if (timeslot.isAvailable) {
                count++;
            }
        }
        return count;
    }
}
