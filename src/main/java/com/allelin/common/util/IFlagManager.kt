/*
 * A store of typed flags: fetch them all, get or set one with index syntax, or observe one as it
 * changes.
 */
package com.allelin.common.util

import io.reactivex.Maybe
import io.reactivex.Observable

interface IFlagManager {

    fun fetchAll(): Maybe<Unit>

    operator fun <T> get(flag: Flag<T>): T

    fun <T> getAsObservable(flag: Flag<T>): Observable<T>

    operator fun <T> set(flag: Flag<T>, obj: T)
}
