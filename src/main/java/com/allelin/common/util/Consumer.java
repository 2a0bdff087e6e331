package com.allelin.common.util;

/**
 * Does something with one value.
 */
public interface Consumer<T> {

    void accept(T item);
}
