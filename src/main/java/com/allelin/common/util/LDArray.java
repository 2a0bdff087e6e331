package com.allelin.common.util;

import java.lang.reflect.Array;

/**
 * Null-safe helpers for arrays.
 */
public class LDArray {

    private LDArray() {
    }

    /**
     * The first element matching the predicate, or null (also for a null array).
     */
    public static <T> T filterFirst(T[] array, Predicate<T> predicate) {
        if (array == null) {
            return null;
        }
        for (T item : array) {
            if (predicate.apply(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The array itself, or an empty array of the given type for null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] orEmpty(T[] array, Class<T> type) {
        return array != null ? array : (T[]) Array.newInstance(type, 0);
    }
}
