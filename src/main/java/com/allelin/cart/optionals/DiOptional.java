/*
 * Pairs an Optional built from a possibly null value with a separate default of another type;
 * isPresent, get and orNull delegate to that Optional, while getDefault returns the stored default
 * unchanged.
 */
package com.allelin.cart.optionals;

public class DiOptional<T, D> {

    private Optional<T> optional;
    private D defaultData;

    public static <T, D> DiOptional<T, D> create(T value, D defaultValue) {
        DiOptional<T, D> optional = new DiOptional<>();
        optional.optional = Optional.create(value);
        optional.defaultData = defaultValue;
        return optional;
    }

    public boolean isPresent() {
        return optional.isPresent();
    }

    public T get() {
        return optional.get();
    }

    public T orNull() {
        return optional.orNull();
    }

    public D getDefault() {
        return defaultData;
    }
}
