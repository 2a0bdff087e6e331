package com.allelin.common.util;

/**
 * Null handling for single values.
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    public static <T> T orDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
