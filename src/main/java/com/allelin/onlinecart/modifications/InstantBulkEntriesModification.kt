/*
 * Sends a batch of entry changes straight to the API and stores the cart it returns. Each
 * EntryModification is copied field by field into a SyncEntryRequest, all of them go in one sync
 * request, and the errors in the response are checked before the cart is taken from it and written
 * to the database.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.DeliveryCapacityExceeded
import com.allelin.onlinecart.EntryModification
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.ItemDroppedFromCartException
import com.allelin.onlinecart.LockerCapacityExceeded
import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncEntryRequest
import com.allelin.onlinecart.SyncRequest
import com.allelin.onlinecart.SyncResponse

import io.reactivex.Observable

/**
 * Modification, where CartEntry update requests are sent to the API.
 * The resulting cart is then taken from the API response and the local cart gets synchronised.
 */
data class InstantBulkEntriesModification(val entries: List<EntryModification>) : OnlineCartModification<IOnlineCart>() {

    override fun perform(
            apiService: OnlineCartService,
            databaseService: DatabaseService<IOnlineCart>
    ): Observable<IOnlineCart> {
        return entries.map {
            SyncEntryRequest(it.id, it.quantity, it.fulfillmentType, it.substitutionAllowed, it.substitutionComment)
        }.let {
            apiService.sync(
                    SyncRequest(entries = it)
            ).doOnNext { response ->
                response.errors?.forEach { error ->
                    when (OnlineCartErrorCode.fromCode(error.code)) {
                        // A null errors list or a code not matched here lets the response pass. A
                        // matched code throws inside doOnNext, which becomes onError, so the map
                        // and database write below are skipped and the stored cart is left
                        // unchanged. The first matching error in list order decides the exception.
                        OnlineCartErrorCode.ItemOutOfStock, OnlineCartErrorCode.ItemInvalid -> throw ItemDroppedFromCartException(
                                error.fieldName,
                                error.code,
                                error.message
                        )
                        OnlineCartErrorCode.LockerCapacityExceeded -> throw LockerCapacityExceeded(error.message)
                        OnlineCartErrorCode.DeliveryCapacityExceeded -> throw DeliveryCapacityExceeded()
                        else -> Unit
                    }
                }
            }
        }.map(SyncResponse::cart)
                .doOnNext(databaseService::write)
    }
}
