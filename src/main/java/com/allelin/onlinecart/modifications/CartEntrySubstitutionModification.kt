/*
 * Sends one entry's quantity, fulfillment type and substitution preferences to the server in a
 * sync request, then stores the cart the server returns.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncEntryRequest
import com.allelin.onlinecart.SyncRequest

import io.reactivex.Observable

data class CartEntrySubstitutionModification(
        val id: String,
        val fulfillmentType: FulfillmentType,
        val quantity: Int,
        val substitutionAllowed: Boolean?,
        val substitutionComment: String?
) : OnlineCartModification<IOnlineCart>() {


    override fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        val requestEntries = listOf(
                SyncEntryRequest(id = id, quantity = quantity, fulfillmentType = fulfillmentType,
                        substitutionAllowed = substitutionAllowed, substitutionComment = substitutionComment)
        )
        // No local change is made before the call; each cart from the response is written to the
        // database as a side effect and passed on unchanged to subscribers.
        return apiService.sync(SyncRequest(entries = requestEntries)).map { it.cart }.doOnNext { databaseService.write(it) }
    }

}
