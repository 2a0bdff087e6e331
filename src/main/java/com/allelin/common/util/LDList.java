/*
 * Static helpers that walk a List or Iterable and apply caller-supplied callbacks to search,
 * filter, map, count, join or de-duplicate elements. Each method that returns a list builds a new
 * ArrayList, and none of them modifies its input. The nested interfaces give the callback shapes
 * used alongside Predicate, Mutator and EnumerateFunction.
 */
package com.allelin.common.util;

import com.allelin.cart.optionals.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LDList {
    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Returns null for a null or empty list, and also when the list's first element is itself
     * null.
     */
    public static <T> T getFirst(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    public static <T> T getLast(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }

    public static <T> Optional<T> findFirst(Iterable<T> target, Function<T> function) {
        // A null target returns Optional.nill(), while a scan that finds no match returns new
        // Optional<>(null) instead.
        if (target == null) { return Optional.nill(); }

        for (T t : target) {
            // A NullPointerException from the callback is printed and the scan moves on. This
            // includes one thrown by unboxing a null Boolean result, so that element simply counts
            // as no match.
            try {
                if (function.call(t)) {
                    return new Optional<>(t);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return new Optional<>(null);
    }

    public static <T> List<T> filterAll(Iterable<T> target, Predicate<T> predicate) {
        List<T> list = new ArrayList<>();
        for (T item : target) {
            if (predicate.apply(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T, R> List<R> filterAllAndMutate(Iterable<T> target, Predicate<T> predicate, Mutator<T, R> mutator) {
        List<R> list = new ArrayList<>();
        for (T item : target) {
            if (predicate.apply(item)) {
                list.add(mutator.apply(item));
            }
        }
        return list;
    }

    public static <T, R> List<R> mutate(Iterable<T> target, Mutator<T, R> mutator) {
        List<R> list = new ArrayList<>();
        for (T item : target) {
            list.add(mutator.apply(item));
        }
        return list;
    }

    /**
     * The index starts at 0 and counts every element in iteration order.
     */
    public static <T, R> List<R> mutate(Iterable<T> target, IndexableMutator<T, R> mutator) {
        List<R> list = new ArrayList<>();
        int i = 0;
        for (T item : target) {
            list.add(mutator.apply(item, i));
            i++;
        }
        return list;
    }

    public static <T> void enumerate(Iterable<T> target, EnumerateFunction<T> mutator) {
        for (T item : target) {
            mutator.apply(item);
        }
    }

    /**
     * Copies target and then appends other, so duplicates are kept and target's elements come
     * first.
     */
    public static <T> List<T> union(List<T> target, List<T> other) {
        List<T> l = new ArrayList<>(target);
        l.addAll(other);
        return l;
    }

    public static <T> Integer count(Iterable<T> target, Predicate<T> predicate) {
        Integer count = 0;
        for (T item : target) {
            if (predicate.apply(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Calls the predicate on every element even after a match, so any side effects run over the
     * whole input; the result is true if any call returned true.
     */
    public static <T> Boolean contains(Iterable<T> target, Predicate<T> predicate) {
        boolean result = false;
        for (T item : target) {
            if (predicate.apply(item) || result) {
                result = true;
            }
        }

        return result;
    }

    /**
     * ConcurrentHashMap rejects null keys, so items whose key is null are skipped. The result
     * follows the map's key enumeration, not input order: keys a, b, a give a and b in map order.
     */
    public static <T, R> List<R> distinctUnionByKey(Iterable<T> target, KeyExtractor<T, R> extractor) {
        ConcurrentHashMap<R, Boolean> seen = new ConcurrentHashMap<>();

        enumerate(target, (T item) -> {
            R key = extractor.apply(item);
            if (key != null) {
                LDMap.putIfAbsent(seen, key, Boolean.TRUE);
            }
        });

        return Collections.list(seen.keys());
    }

    /**
     * Returns a boxed Boolean; findFirst stops at the first element for which the result is true.
     */
    public interface Function<T> {
        public Boolean call(T item);
    }

    public interface IndexableMutator<T, R> {
        public R apply(T item, int index);
    }

    public interface KeyExtractor<T, R> {
        public R apply(T item);
    }
}
