/*
 * orNull keeps a value only when the predicate accepts it; getValueOrDefault replaces null with
 * the default.
 */
package com.allelin.common.util;

public class LDObject {
    public static <T> T orNull(T value, Predicate<T> predicate) {
        return predicate.apply(value) ? value : null;
    }

    public static <T> T getValueOrDefault(T target, T defaultValue) {
        return target == null ? defaultValue : target;
    }
}
