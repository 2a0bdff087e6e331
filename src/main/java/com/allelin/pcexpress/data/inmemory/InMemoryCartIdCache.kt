/*
 * Keeps the latest cart id in a BehaviorSubject. get reads it synchronously and returns an empty
 * string before any save, and clear emits an empty string instead of completing the stream.
 */
package com.allelin.pcexpress.data.inmemory

import com.allelin.cart.CartIdCache

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class InMemoryCartIdCache : CartIdCache {
    private var cache = BehaviorSubject.create<String>()

    override fun get(): String {
        return cache.value ?: ""
    }

    override fun getAsObservable(): Observable<String> {
        return cache.hide()
    }

    override fun clear() {
        cache.onNext("")
    }

    override fun save(cartId: String) {
        cache.onNext(cartId)
    }
}
