/*
 * Converts between null and empty strings in either direction.
 */
package com.allelin.common.util;

public class LDString {
    public static String orNullable(CharSequence value) {
        // Empty sequences also map to null.
        return (value != null && value.length() > 0) ? value.toString() : null;
    }
    public static String orEmpty(String value) { return value == null ? "" : value; }
}
