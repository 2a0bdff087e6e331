package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.CourierModification
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.PickupLocationNotFound
import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

data class UpdateCourierModification(
        val storeId: String? = null,
        val deliverAddress: ShippingAddressModification? = null,
        val confirmDroppedOffEntries: (List<String>) -> Observable<Boolean>
) : OnlineCartModification<IOnlineCart>() {
    override fun perform(
            apiService: OnlineCartService,
            databaseService: DatabaseService<IOnlineCart>
    ): Observable<IOnlineCart> {
        // The dry run sends only the store id, without the delivery address.
        val request = SyncRequest(
                courier = CourierModification(fulfillmentLocationId = storeId)
        )

        // call the dry run function of the api service so the user can confirm any changes before they're actually performed
        return apiService.dryRunSync(request)
                .subscribeOn(Schedulers.io())
                .switchMap {
                    // Null errors are handled the same as an empty list.
                    it.errors?.let { errors ->
                        if (errors.isEmpty()) {
                            Observable.just(Unit) // no confirmation needed
                        } else {
                            // Only ProductNotFound errors that carry a field name become dropped
                            // entries; errors with other codes still require confirmation, even
                            // when this list ends up empty.
                            val droppedOffItems = errors.filter { it.code == OnlineCartErrorCode.ProductNotFound.toString() }.filter { it.fieldName != null }.map { it.fieldName!! }

                            // A false confirmation is filtered out, so nothing is emitted and the
                            // real sync never runs; the map turns the true value into Unit.
                            return@switchMap confirmDroppedOffEntries(droppedOffItems).filter { it }.map { } // the user must confirm the cart change
                        }
                    }
                    ?: Observable.just(Unit)
                }
                .observeOn(Schedulers.io())
                .map {
                    // send the delivery postal code along with the store id
                    val addressModification = com.allelin.onlinecart.ShippingAddressModification(
                            postalCode = deliverAddress?.postalCode ?: ""
                    )
                    // Without a delivery address, the postal code is sent as an empty string.
                    val courierModification = CourierModification(fulfillmentLocationId = storeId, deliveryAddress = addressModification)
                    SyncRequest(courier = courierModification)
                }
                .switchMap { apiService.sync(it) }
                .doOnNext {
                    // The first PickupLocationUpdateError throws and ends the stream before the
                    // cart is written; any other error code is ignored and the cart is still
                    // saved.
                    it.errors?.any {
                        // if we can map the specific errors to generic exceptions that are useful, then let's do so
                        when (it.code) {
                            OnlineCartErrorCode.PickupLocationUpdateError.code -> throw PickupLocationNotFound(it.message)
                            else -> false
                        }
                    }
                }
                .map { it.cart }
                .doOnNext { databaseService.write(it) }
    }

}
