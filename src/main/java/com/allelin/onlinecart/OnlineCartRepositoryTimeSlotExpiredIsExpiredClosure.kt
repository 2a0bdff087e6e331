/*
 * Passes only pairs whose second element marks an expired time slot.
 */
package com.allelin.onlinecart

import io.reactivex.functions.Predicate

internal object OnlineCartRepositoryTimeSlotExpiredIsExpiredClosure : Predicate<Pair<IOnlineCart?, Boolean>> {
    override fun test(x: Pair<IOnlineCart?, Boolean>): Boolean = x.second
}
