/*
 * Builds a HashMap from Pair entries, with a later pair replacing an earlier one that has an equal
 * key. It also adds a key only when that key is absent.
 */
package com.allelin.common.util;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class LDMap {
    @SafeVarargs
    public static <T, R> Map<T, R> ofEntries(Pair<T, R>... pairs) {
        Map<T, R> target = new HashMap<>();

        for (Pair<T, R> pair : pairs) {
            target.put(pair.first, pair.second);
        }

        return target;
    }

    public static <T, R> void putIfAbsent(Map<T, R> target, T key, R value) {
        // containsKey treats a key that is mapped to null as present.
        if (!target.containsKey(key)) {
            target.put(key, value);
        }
    }
}
