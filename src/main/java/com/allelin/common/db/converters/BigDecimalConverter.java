package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stores money as a whole number of cents in an INTEGER column; a null amount is stored as 0.
 */
public class BigDecimalConverter {

    private static final int SCALE = 2;

    @TypeConverter
    public static BigDecimal fromLong(long value) {
        return BigDecimal.valueOf(value, SCALE);
    }

    @TypeConverter
    public static long toLong(BigDecimal value) {
        if (value == null) {
            return 0L;
        }
        return value.setScale(SCALE, RoundingMode.HALF_UP).unscaledValue().longValue();
    }
}
