/*
 * Answers yes/no questions about an IPcoOffer from its status, its details flags, and its start
 * and end dates measured against the current clock. Date checks copy the offer's dates into
 * Calendar objects, pass them and the current day through DateUtils.replaceTimeWithMinimum, then
 * compare by year and day of year or by milliseconds. Composite checks such as isFlashSale,
 * isExpired and isComingSoon only combine the simpler ones, and no state is kept between calls.
 */
package pco.offers.models;

import java.util.Calendar;
import java.util.Locale;

import pco.offers.utils.DateUtils;
import pco.offers.utils.LocaleUtils;

public class PcoOfferUtil {

    /**
     * True only when the status is exactly the NEW constant; any other status, including DEFERRED,
     * gives false.
     */
    public static boolean isNew(IPcoOffer offer) {

        if(offer.getStatus() == IPcoOffer.Status.NEW) {
            return true;
        }
        return false;
    }

    public static boolean isExpiring(IPcoOffer offer) {

        Calendar today = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(Locale.getDefault()));

        Calendar dateToAdd = Calendar.getInstance(Locale.getDefault());
        dateToAdd.setTime(offer.getStartDate());

        Calendar startDate = Calendar.getInstance(Locale.getDefault());
        startDate.setTime(offer.getStartDate());

        Calendar endDate = Calendar.getInstance(Locale.getDefault());
        endDate.setTime(offer.getEndDate());
        endDate = DateUtils.replaceTimeWithMinimum(endDate);

        // expiring means the end date falls on today or tomorrow (compared by year and day of year)
        Calendar tomorrow = (Calendar) today.clone();
        // Calendar.add, unlike roll, carries into the year: with today on December 31, tomorrow
        // becomes January 1 of the next year, so an offer ending then still matches.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        return isSameDay(endDate, today)
                || isSameDay(endDate, tomorrow);
    }

    /**
     * Both year and day of year must match, so day 45 of one year and day 45 of the next are not
     * the same day.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Deferral needs the details flag and a current instant strictly between start and end. At
     * exactly the start or end millisecond this returns false, and the dates are not read at all
     * when the flag is off.
     */
    public static boolean canDefer(IPcoOffer offer) {
        boolean canDefer = false;
        boolean isDeferrable = offer.getDetails().canBeDeferred();
        if (isDeferrable) {
            Calendar now = Calendar.getInstance();
            Calendar validFrom = Calendar.getInstance();
            Calendar validTo = Calendar.getInstance();
            validFrom.setTime(offer.getStartDate());
            validTo.setTime(offer.getEndDate());
            if (now.after(validFrom) && now.before(validTo)) {
                canDefer = true;
            }
        }
        return canDefer;
    }

    /**
     * Same strict time-window rule as canDefer, but gated on canBeRejected instead.
     */
    public static boolean canReject(IPcoOffer offer) {
        boolean canReject = false;
        boolean isRejectable = offer.getDetails().canBeRejected();
        if (isRejectable) {
            Calendar now = Calendar.getInstance();
            Calendar validFrom = Calendar.getInstance();
            Calendar validTo = Calendar.getInstance();
            validFrom.setTime(offer.getStartDate());
            validTo.setTime(offer.getEndDate());
            if (now.after(validFrom) && now.before(validTo)) {
                canReject = true;
            }
        }
        return canReject;
    }

    /**
     * True only for the DEFERRED status constant.
     */
    public static boolean isDeferred(IPcoOffer offer) {
        if (offer.getStatus() == IPcoOffer.Status.DEFERRED) {
            return true;
        }
        return false;
    }

    public static boolean startsYesterday(IPcoOffer offer) {

        Calendar yesterday = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(offer.getStartDate());
        startDate = DateUtils.replaceTimeWithMinimum(startDate);

        return startDate.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean startsToday(IPcoOffer offer) {

        Calendar today = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(offer.getStartDate());
        startDate = DateUtils.replaceTimeWithMinimum(startDate);

        return startDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean startsTomorrow(IPcoOffer offer) {

        Calendar tomorrow = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(offer.getStartDate());
        startDate = DateUtils.replaceTimeWithMinimum(startDate);

        return startDate.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean endsToday(IPcoOffer offer) {

        Calendar today = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(offer.getEndDate());
        endDate = DateUtils.replaceTimeWithMinimum(endDate);

        return isSameDay(endDate, today);
    }

    public static boolean endsTomorrow(IPcoOffer offer) {

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(offer.getEndDate());
        endDate = DateUtils.replaceTimeWithMinimum(endDate);

        Calendar tomorrow = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        return isSameDay(endDate, tomorrow);

    }

    /**
     * With offset 0 the start must compare greater than today's value, so a start equal to it
     * returns false.
     */
    public static boolean startsAfterToday(IPcoOffer offer) {
        return startsAfterDays(offer, 0);
    }

    /**
     * Fixed offset of seven days, so the start must be greater than today's value plus seven days.
     */
    public static boolean startsAfterThreshold(IPcoOffer offer) {
        return startsAfterDays(offer, 7);
    }

    /**
     * Adds days to today's value and requires the start to be strictly greater in milliseconds.
     * For example, with days 1 a start equal to today's value plus one day gives false, while a
     * start one day later still gives true. A negative days moves the bound into the past.
     */
    public static boolean startsAfterDays(IPcoOffer offer, int days) {

        Calendar startsAfter = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));
        startsAfter.add(Calendar.DAY_OF_YEAR, days);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(offer.getStartDate());
        startDate = DateUtils.replaceTimeWithMinimum(startDate);

        return startDate.getTimeInMillis() > startsAfter.getTimeInMillis();
    }

    /**
     * Note: If the offer ends sometime today, it will be considered to end "earlier"
     */
    public static boolean endsBeforeThreshold(IPcoOffer offer) {

        // The bound is today plus seven days and the comparison is strict. An end equal to that
        // bound gives false, and an end one day earlier gives true.
        Calendar endsBefore = DateUtils.replaceTimeWithMinimum(Calendar.getInstance(LocaleUtils.getDefault()));
        endsBefore.add(Calendar.DAY_OF_YEAR, 7);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(offer.getEndDate());
        endDate = DateUtils.replaceTimeWithMinimum(endDate);

        return endDate.getTimeInMillis() < endsBefore.getTimeInMillis();
    }

    /**
     * With offset 1, a start equal to tomorrow's value gives false; startsTomorrow covers that
     * day.
     */
    public static boolean startsAfterTomorrow(IPcoOffer offer) {
        return startsAfterDays(offer, 1);
    }

    /**
     * Compares raw instants without replaceTimeWithMinimum, so an offer whose end time passed an
     * hour ago today already counts as ended.
     */
    public static boolean endsBeforeNow(IPcoOffer offer) {

        Calendar now = Calendar.getInstance(Locale.getDefault());

        Calendar endDate = Calendar.getInstance(LocaleUtils.getDefault());
        endDate.setTime(offer.getEndDate());

        return endDate.getTimeInMillis() < now.getTimeInMillis();
    }

    /**
     * Three start/end day pairs qualify: today with today, yesterday with today, and today with
     * tomorrow. Each pair reads the clock again through its own calls.
     */
    public static boolean isFlashSale(IPcoOffer offer) {
        return (startsToday(offer) && endsToday(offer)) ||
                (startsYesterday(offer) && endsToday(offer)) ||
                (startsToday(offer) && endsTomorrow(offer));
    }

    /**
     * Expiry is purely an end-instant test; the start date and status are not consulted.
     */
    public static boolean isExpired(IPcoOffer offer) {
        return endsBeforeNow(offer);
    }

    public static boolean isComingSoon(IPcoOffer offer) {
        // An offer starting today fails all three tests; a start tomorrow or past tomorrow's bound
        // passes.
        return startsAfterThreshold(offer) ||
                startsTomorrow(offer) ||
                startsAfterTomorrow(offer);
    }
}
