package com.allelin.common.util;

/**
 * Does something with each item of a list.
 */
public interface EnumerateFunction<T> {

    void apply(T item);
}
