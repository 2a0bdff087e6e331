/*
 * Copies the elements that the predicate accepts into a new ArrayList, in iteration order, and
 * leaves the source collection unchanged.
 */
package com.allelin.common.util;

import java.util.ArrayList;
import java.util.Collection;

public class LDCollections {
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for (T element : target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }
}
