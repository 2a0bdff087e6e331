/*
 * Maps a SyncResponse to Unit, discarding the response contents entirely.
 */
package com.allelin.onlinecart

import io.reactivex.functions.Function

internal object OnlineCartRepositorySyncIgnoreResponseClosure : Function<SyncResponse, Unit> {
    override fun apply(it: SyncResponse) { }
}
