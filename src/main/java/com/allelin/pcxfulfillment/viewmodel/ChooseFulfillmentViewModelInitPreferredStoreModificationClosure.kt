/*
 * Maps a pickup location id to a booking modification whose callbacks send item-change
 * confirmations, locker-exceeded confirmations and booking errors to the data source. Each
 * callback casts the source to the delivery data source interface when it runs, so the source must
 * also implement that interface.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.modifications.BookingModification
import io.reactivex.functions.Function

internal class ChooseFulfillmentViewModelInitPreferredStoreModificationClosure(private val source: IFulfillmentPickUpDataSource) : Function<String, BookingModification> {
    override fun apply(it: String): BookingModification =
        BookingModification(
            pickupLocationId = it,
            confirmDroppedOffEntries = { changes ->
                (source as IFulfillmentDeliveryDataSource)
                    .getConfirmItemChangesObservable(changes.joinToString(separator = "\n"))
            },
            lockerExceeded = { cart ->
                (source as IFulfillmentDeliveryDataSource).getConfirmLockerExceeded(cart)
            },
            error = { (source as IFulfillmentDeliveryDataSource).showBookingChangeError() })
}
