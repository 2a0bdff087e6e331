package com.allelin.onlinecart.usecases

import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable

/**
 * Turns local cart edits into the requests that sync them with the server.
 */
interface ICartSyncRequestUseCase {
    val syncRequest: Observable<SyncRequest>
}
