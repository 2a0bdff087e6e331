package com.allelin.cart

import io.reactivex.Observable

/**
 * Holds the id of the current server-side cart; an empty string means none yet.
 */
interface CartIdCache {
    fun get(): String

    fun getAsObservable(): Observable<String>

    fun clear()

    fun save(cartId: String)
}
