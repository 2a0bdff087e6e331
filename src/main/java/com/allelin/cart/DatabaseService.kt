package com.allelin.cart

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Local storage of a cart.
 */
interface DatabaseService<T> {
    /** The stored cart, emitting again whenever it changes. */
    val read: Observable<T>

    val readSingle: Single<T>

    fun write(input: T?)

    /** How many carts are stored. */
    fun count(): Observable<Int>

    /** Reads the stored cart once, applies mutator to it and stores the result. */
    fun writeWithUpdates(mutator: (T) -> T): Observable<T>
}
