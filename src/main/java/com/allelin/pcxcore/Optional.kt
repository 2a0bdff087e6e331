package com.allelin.pcxcore

import io.reactivex.Observable

/**
 * A value that may be absent, usable in Rx streams, which cannot carry null. Java callers may wrap
 * a null in [Some] (the favourites list lookup does, and its readers null-check the value).
 */
sealed class Optional<out T> {

    abstract val value: T?

    data class Some<out T>(override val value: T) : Optional<T>()

    object None : Optional<Nothing>() {
        override val value: Nothing?
            get() = null
    }
}

/**
 * Wraps a nullable value: null gives [Optional.None], anything else [Optional.Some].
 */
val <T : Any> T?.optional: Optional<T>
    get() = if (this == null) Optional.None else Optional.Some(this)

/**
 * Drops the empty values and emits the contents of the present ones.
 */
fun <T : Any> Observable<out Optional<T>>.unwrap(): Observable<T> =
    filter { it is Optional.Some }.map { (it as Optional.Some).value }

/**
 * Turns a when statement into an expression, so the compiler checks that it covers every case.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * Runs [block] with both values when neither is null; otherwise returns null.
 */
inline fun <A : Any, B : Any, R> ifLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
