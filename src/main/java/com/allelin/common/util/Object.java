package com.allelin.common.util;

/**
 * The one value of a stream that only signals that something happened (a tap, a refresh, a finished
 * load), like Kotlin's Unit.
 */
public enum Object {
    NULL
}
