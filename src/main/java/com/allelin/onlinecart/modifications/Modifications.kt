/*
 * Passes each item through only if the latest value from source is true; withLatestFrom drops
 * items that arrive before the first emission of source.
 */
package com.allelin.onlinecart.modifications

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <T> Observable<T>.filterWithLatestFrom(source: Observable<Boolean>): Observable<T> {
    return withLatestFrom(source, BiFunction<T, Boolean, Pair<T, Boolean>> { value1, value2 -> Pair(value1, value2) })
            .filter {
                it.second
            }.map {
                it.first
            }
}
