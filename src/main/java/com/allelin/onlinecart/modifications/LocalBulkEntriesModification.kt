/*
 * Applies several quantity changes to the stored cart with no API call: writeWithUpdates hands the
 * cart to the lambda, each CartEntryQuantityModification changes it in collection order, and apply
 * returns that same cart.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.IOnlineCart

import io.reactivex.Observable

/**
 * Modification, where multiple CartEntry are to be changed locally.
 */
data class LocalBulkEntriesModification(val entries: Collection<CartEntryQuantityModification>) : OnlineCartModification<IOnlineCart>() {

    override fun perform(
            databaseService: DatabaseService<IOnlineCart>
    ): Observable<IOnlineCart> {
        return databaseService.writeWithUpdates { cart ->
            cart.apply {
                entries.forEach {
                    it.perform(this)
                }
            }
        }
    }
}
