package com.allelin.cart

import io.reactivex.Observable

/**
 * Keeps a cart in step with its server.
 */
interface SyncService<T> {
    fun heartbeat(): Observable<ICart>

    fun sync(input: T): Observable<T>
}
