package com.allelin.common.util;

/**
 * Turns one value into another.
 */
public interface Mutator<T, R> {

    R apply(T item);
}
