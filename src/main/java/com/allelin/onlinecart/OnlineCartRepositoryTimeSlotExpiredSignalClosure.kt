/*
 * Maps an expired-slot pair to Unit, leaving only a bare signal.
 */
package com.allelin.onlinecart

import io.reactivex.functions.Function

internal object OnlineCartRepositoryTimeSlotExpiredSignalClosure : Function<Pair<IOnlineCart?, Boolean>, Unit> {
    override fun apply(it: Pair<IOnlineCart?, Boolean>) { }
}
