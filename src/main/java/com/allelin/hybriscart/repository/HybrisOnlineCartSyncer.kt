/*
 * Both heartbeat and sync return streams that complete at once, without emitting or making any
 * request.
 */
package com.allelin.hybriscart.repository

import com.allelin.cart.ICart
import com.allelin.cart.SyncService

import io.reactivex.Observable

class HybrisOnlineCartSyncer : SyncService<HybrisOnlineCartSyncRequest> {
    override fun heartbeat(): Observable<ICart> {
        return Observable.empty()
    }

    override fun sync(input: HybrisOnlineCartSyncRequest): Observable<HybrisOnlineCartSyncRequest> {
        return Observable.empty()
    }
}
