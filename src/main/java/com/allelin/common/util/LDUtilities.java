package com.allelin.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.common.GeoPoint;
import com.allelin.common.db.entity.Order;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.view.product.BaseProduct;
import com.allelin.pcxcore.ext.DateExtKt;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates, distances, the keyboard and other small jobs shared by the screens.
 */
public class LDUtilities {

    /** The forms the API writes a date-time in, tried in order. */
    private static final String[] API_DATE_TIME_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    private static final float METRES_PER_KILOMETRE = 1000f;

    private LDUtilities() {
    }

    // region Dates

    /**
     * The date in the given pattern and the device language; an empty string for null.
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reads a date-time as the API sends it (ISO-8601, with or without zone); null when it is
     * null or in no known form.
     */
    public static Date getDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        for (String pattern : API_DATE_TIME_FORMATS) {
            Date date = stringToDate(dateTime, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * Reads the whole string in the given pattern; null when it does not fit.
     */
    public static Date stringToDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        Date parsed = format.parse(date, position);
        return parsed != null && position.getIndex() == date.length() ? parsed : null;
    }

    /**
     * Rewrites a date string from one pattern into another; an empty string when it cannot be
     * read.
     */
    public static String parseDateStringWithFormat(String date, String outputPattern, String inputPattern) {
        return format(stringToDate(date, inputPattern), outputPattern);
    }

    /**
     * Whether both are the same instant (both null counts as the same).
     */
    public static boolean areDatesTheSame(Date first, Date second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.getTime() == second.getTime();
    }

    public static Date getStartOfDate(Date date) {
        return getStartOfDateWithDayOffset(date, 0);
    }

    /**
     * Midnight (local time) of the day that is dayOffset days from the date's day.
     */
    public static Date getStartOfDateWithDayOffset(Date date, int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        return calendar.getTime();
    }

    public static boolean isToday(Date date) {
        return date != null && getStartOfDate(date).equals(getStartOfDate(new Date()));
    }

    public static boolean isTomorrow(Date date) {
        return date != null && getStartOfDate(date).equals(getStartOfDateWithDayOffset(new Date(), 1));
    }

    /**
     * Whole calendar days from the first date to the second (negative when the second is
     * earlier); none when either is null.
     */
    public static Optional<Integer> daysBetweenDates(Date from, Date to) {
        if (from == null || to == null) {
            return Optional.nill();
        }
        long millis = getStartOfDate(to).getTime() - getStartOfDate(from).getTime();
        return Optional.create((int) Math.round(millis / (double) TimeUnit.DAYS.toMillis(1)));
    }

    /**
     * The English ordinal suffix of a day of the month: 1st, 2nd, 3rd, 11th, 22nd...
     */
    public static String getDayOfMonthSuffix(int dayOfMonth) {
        if (dayOfMonth >= 11 && dayOfMonth <= 13) {
            return "th";
        }
        switch (dayOfMonth % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    // endregion

    // region Distances

    /**
     * Metres between a pickup location and the user.
     */
    public static float getDistanceToPickupLocation(GeoPoint geoPoint, Location location) {
        float[] results = new float[1];
        Location.distanceBetween(geoPoint.getLatitude(), geoPoint.getLongitude(),
                location.getLatitude(), location.getLongitude(), results);
        return results[0];
    }

    /**
     * Kilometres between two points.
     */
    public static float getDistanceToPickupLocationInKM(GeoPoint from, GeoPoint to) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        return results[0] / METRES_PER_KILOMETRE;
    }

    public static String getFormattedDistanceToLocation(float metres) {
        return getFormattedDistanceToLocation(metres, false);
    }

    /**
     * "850 m" under a kilometre, else "1.2 km"; always in kilometres when kilometresOnly.
     */
    public static String getFormattedDistanceToLocation(float metres, boolean kilometresOnly) {
        if (!kilometresOnly && metres < METRES_PER_KILOMETRE) {
            return String.format(Locale.getDefault(), "%d m", Math.round(metres));
        }
        return String.format(Locale.getDefault(), "%.1f km", metres / METRES_PER_KILOMETRE);
    }

    public static boolean isLocationServicesEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    // endregion

    // region Views

    public static void showSoftKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboardFromWindow(View view, Context context) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The drawable scaled to the given size in pixels.
     */
    public static Bitmap decodeResizedResource(Context context, int resourceId, int height, int width) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // endregion

    /**
     * The SHA-256 digest of the UTF-8 text, as lower-case hex.
     */
    public static String encryptSha256(String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(message.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // region Orders

    /**
     * "You can edit this order until 5pm on Mar 5" from the order's cut-off; "" when it has none.
     */
    public static String formatCutOffDateForOrder(Order order, Context context) {
        if (order.getCutOffDate() == null || !order.getCutOffDate().isPresent()) {
            return "";
        }
        Date cutOff = order.getCutOffDate().get();
        return context.getString(R.string.active_order_open_subtitle)
                .replace("{" + context.getString(R.string.key_cutoff_time) + "}", DateExtKt.formatDateInhaa(cutOff).toLowerCase(Locale.getDefault()))
                .replace("{" + context.getString(R.string.key_cutoff_date) + "}", DateExtKt.formatDateInMMMD(cutOff));
    }

    /**
     * "Arriving Mar 5, 2:00 PM - 4:00 PM" from the courier order's booked window; "" without one.
     */
    public static String formatDeliveryDateForCourierOrder(Order order, Context context) {
        Booking booking = order.getBooking();
        if (booking == null || booking.getPickupStartDate() == null || booking.getPickupEndDate() == null) {
            return "";
        }
        return context.getString(R.string.active_order_courier_subtitle,
                DateExtKt.formatDateInMMMD(booking.getPickupStartDate()),
                DateExtKt.formatTimeInHHMMA(booking.getPickupStartDate()),
                DateExtKt.formatTimeInHHMMA(booking.getPickupEndDate()));
    }

    /**
     * "Express" in bold, followed by the distance to the location when the user's location is
     * known, e.g. "Express · 2.3 km".
     */
    public static Spannable formatPcExpressPickupDetail(PickupLocation location, Context context, Location userLocation, IUiConfig uiConfig) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.pc_express));
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (userLocation != null && location.getGeoPoint() != null) {
            builder.append(" \u00B7 ")
                    .append(getFormattedDistanceToLocation(getDistanceToPickupLocation(location.getGeoPoint(), userLocation)));
        }
        return builder;
    }

    /**
     * The cart entry for a product scanned while offline: one of a product known only by its UPC.
     */
    public static EntriesItem createOfflineEntriesItem(String upc) {
        BaseProduct product = new BaseProduct();
        product.setUpcs(new String[]{upc});
        return EntriesItem.from(product, new LDBarcode(upc), 1);
    }

    // endregion
}
