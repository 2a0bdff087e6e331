/*
 * Turns each cart emitted by the database into batched sync requests that hold only modified
 * entries. Entries from all orders are paired with their order's fulfillment type. The modified
 * ones are merged by id into one shared map, so a later change to an entry replaces the earlier
 * one. Debounce emits a single request only after two seconds pass with no new batch, and then the
 * map is cleared.
 */
package com.allelin.onlinecart.usecases

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.SyncEntryRequest
import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

class CartSyncRequestUseCase(private val databaseService: DatabaseService<IOnlineCart>) : ICartSyncRequestUseCase {
    /**
     * just() emits this same map instance to every subscriber, so it is mutated in place and
     * shared.
     */
    private val accumulator: Observable<HashMap<String, SyncEntryRequest>> = Observable.just(hashMapOf())

    /**
     * Carts with no modified entries are filtered out, so they neither add to the batch nor
     * restart the debounce timer.
     */
    override val syncRequest: Observable<SyncRequest> = databaseService
        .read
        .map { cart ->
            cart.orders.fold(listOf<Pair<FulfillmentType, Entry>>()) { acc, order ->
                acc + order.entries.map { order.fulfillment.type to it }
            }
        }
        .map { entries ->
            entries.asSequence()
                .filter { it.second.modified }
                .map {
                    SyncEntryRequest(
                        it.second.offer.offerId,
                        it.second.quantity,
                        it.first,
                        it.second.substitutionPreferences?.substitutionAllowed,
                        it.second.substitutionPreferences?.comment
                    )
                }
                .toList()
        }
        .filter { it.isNotEmpty() }
        .withLatestFrom(accumulator) { entries, syncRequests ->
            entries.forEach { entry ->
                syncRequests[entry.id] = entry
            }
            return@withLatestFrom syncRequests
        }
        .debounce(2L, TimeUnit.SECONDS)
        .map {
            val request = SyncRequest(entries = it.values.toList())
            // The values are copied by toList before clearing. If an entry changes quantity from 1
            // to 3 within two seconds, one request carries quantity 3.
            it.clear()
            request
        }
}
