package com.allelin.pcxcore.ext

import android.util.Log
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlin.reflect.KClass

/**
 * A function to return a filtered list
 *
 * @param type To filter the list with a specific type
 */
inline fun <T, reified R : Any> Observable<List<T>>.filter(type: KClass<R>): Observable<List<R>>
= flatMapIterable { it }
    .filter { it is R }
    .map { it as R }
    .toList()
    .toObservable()

/**
 * A function that debugs the Observable
 *
 * @param tag The TAG to use for logging
 */
fun <T> Observable<T>.debug(tag: String = "RxDebug"): Observable<T> {
    // Logging only; the returned observable emits the same items and terminal events unchanged.
    return this
        .doOnError { Log.d(tag, "onError", it)}
        .doOnNext { Log.d(tag, "onNext: $it") }
        .doOnSubscribe { Log.d(tag, "onSubscribe: $it") }
        .doOnTerminate { Log.d(tag, "onTerminate") }
        .doOnComplete { Log.d(tag, "onComplete") }
        .doOnDispose { Log.d(tag, "onDispose") }
}

/**
 * A function that follows up with withLatestFrom and continues only if the second item emitted is true
 *
 * @param source The source observable to wait for it emitting the latest value
 */
fun <T> Observable<T>.filterWithLatestFrom(source: Observable<Boolean>): Observable<T> {
    // Items arriving before source has emitted anything are dropped, as withLatestFrom requires a
    // latest value; later items pass only while that value is true.
    return this.withLatestFrom(source, BiFunction<T, Boolean, Pair<T, Boolean>> { t1, t2 -> Pair(t1, t2)})
        .filter { it.second }
        .map { it.first }
}
