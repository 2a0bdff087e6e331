package com.allelin.kotlinext

/**
 * Runs [block] with the receiver and [other] when neither is null; otherwise returns null.
 */
inline fun <A : Any, B : Any, R> A?.ifLet(other: B?, block: (A, B) -> R): R? =
    if (this != null && other != null) block(this, other) else null
