package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores dates as UTC ISO-8601 text, which sorts the same way as SQLite's date('now').
 */
public class DateConverter {

    private final SimpleDateFormat format;

    public DateConverter() {
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @TypeConverter
    public synchronized Date toDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    @TypeConverter
    public synchronized String toString(Date value) {
        return value == null ? null : format.format(value);
    }
}
