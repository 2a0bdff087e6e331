/*
 * Books a pickup slot by first sending the booking as a dry-run sync. It then reads the local cart
 * once and compares it with the dry-run result, asking the user to confirm any entries that would
 * be dropped. Next it checks the returned quantities against the locker capacity and calls the
 * real sync with the same request. The resulting cart is written to the database. Errors other
 * than a user abort go to the error callback, and every error ends the stream with no emission.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.CartOperationAbortedException
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncBookingRequest
import com.allelin.onlinecart.SyncRequest
import com.allelin.onlinecart.SyncResponse

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Date

data class BookingModification (
    val pickupLocationId: String,
    val maxItemsForLocation: Double? = null,
    val pickupStartDate: Date? = null,
    val pickupEndDate: Date? = null,
    val confirmDroppedOffEntries: (List<String>) -> Observable<Boolean>,
    val lockerExceeded: (IOnlineCart) -> Observable<Boolean>,
    val error: (Throwable) -> Unit,
) : OnlineCartModification<IOnlineCart>(){

    //Determines which local cart entries will be dropped after the sync call
    private fun getMissingEntries(
        syncResponse: SyncResponse,
        localCart: IOnlineCart
    ): List<Entry> {
        // associateBy keeps only the last entry for each offerId, so duplicate offers collapse to
        // one. For example, local offers A, B, C against response offers A, C returns only B's
        // entry.
        val offerIdtoLocalCartEntry = localCart.orders.flatMap { it.entries }.associateBy { it.offer.offerId }
        val offerIdtoSyncResponseEntry = syncResponse.cart.orders.flatMap { it.entries }.associateBy { it.offer.offerId }

        return offerIdtoLocalCartEntry
            .filter { it.key !in offerIdtoSyncResponseEntry }
            .map {
                it.value
            }
    }

    override fun perform(api: OnlineCartService, db: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        val request= SyncRequest(
            booking = SyncBookingRequest(
                pickupStartTime = pickupStartDate,
                pickupEndTime = pickupEndDate,
                pickupLocationId = pickupLocationId
            )
        )

        // The booking is first sent as a dry run so the user can approve dropped entries and the
        // locker limit before the real sync changes anything on the server.
        return api.dryRunSync(request)
            .subscribeOn(Schedulers.io())
            .switchMap { response ->
                db.read
                    .take(1)
                    .switchMap { cart ->
                        val missingEntries = getMissingEntries(response, cart)

                        // When nothing would be dropped, the dry-run response passes on without
                        // asking the user.
                        if (missingEntries.isEmpty()) {
                            Observable.just(response)
                        } else {
                            // Only non-blank product names are shown. The callback can therefore
                            // receive an empty list even though entries are being dropped.
                            confirmDroppedOffEntries(
                                missingEntries.map { (it.offer as GroceryOffer).product?.name ?: "" }
                                    .filter { it.isNotBlank() }
                            )
                                .take(1)
                                .flatMap { confirmed ->
                                    when (confirmed) {
                                        true -> Observable.just(response)
                                        // The abort exception is caught below without calling
                                        // error, so a user refusal ends quietly.
                                        false -> Observable.error(CartOperationAbortedException())
                                    }
                                }
                        }
                    }
                    .defaultIfEmpty(response)
            }
            .switchMap { response ->
                //Total item quantity of the cart compared against the locker capacity
                val lockerExceeded = maxItemsForLocation?.let { maxItems ->
                    response.cart.orders
                        .map { order ->
                            order.entries.fold(initial = 0) { previousValue, entry ->
                                previousValue + entry.quantity
                            }
                        }
                        .fold(initial = 0) { previousValue, orderQuantity ->
                            previousValue + orderQuantity
                        }
                        .let {
                            // Strictly greater counts as exceeded. For example, with maxItems 10,
                            // quantities 4 + 7 = 11 exceed it, while a total of exactly 10 does
                            // not.
                            maxItems < it
                        }
                } ?: false

                // If lockerExceeded emits false, the filter drops it, the stream completes, and
                // the real sync is never called.
                when (lockerExceeded) {
                    true -> this.lockerExceeded(response.cart)
                        .take(1).filter { it }.map { response }

                    else -> Observable.just(response)
                }
            }
            .switchMap {
                // The same request sent in the dry run is now sent for real.
                api.sync(request)
            }
            .map {
                it.cart
            }
            .doOnNext {
                // The write runs as a side effect; the cart still flows on to subscribers.
                db.write(it)
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable !is CartOperationAbortedException) {
                    error(throwable)
                }
                // Callers see completion without a cart for both aborts and failures.
                Observable.empty()
            }
    }
}
