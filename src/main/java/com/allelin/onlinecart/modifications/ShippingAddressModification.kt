/*
 * Updates the cart's shipping address on the server, checking it with a dry run before the real
 * sync, and then stores the returned cart locally. The stored cart is read once to get the
 * customer email and the order list, which decide what goes into the SyncRequest. That request
 * goes to dryRunSync first, and sync runs only on a dry-run emission that did not throw. The cart
 * from the sync response is then written back through databaseService.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.CourierModification
import com.allelin.onlinecart.DeliveryModification
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.InvalidPhoneNumberException
import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable

/**
 * Only postalCode is required; every other address field may be null and is passed through
 * unchanged.
 */
@Suppress("LongMethod")
data class ShippingAddressModification(
    val firstName: String? = null,
    val lastName: String? = null,
    val country: String? = null,
    val city: String? = null,
    val postalCode: String,
    val region: String? = null,
    val streetAddress: String? = null,
    val unit: String? = null,
    val phoneNumber: String? = null,
    val deliveryInstructions: String? = null
) : OnlineCartModification<IOnlineCart>() {

    /**
     * The local write happens only after the real sync emits, so a failed dry run or sync leaves
     * stored data untouched.
     */
    override fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        // The email is taken from the stored cart's customer because this modification has no
        // email field; the postal code is uppercased, so "k1a 0b1" is sent as "K1A 0B1".
        return databaseService
            .readSingle
            .map { cart ->
                val shippingAddress = com.allelin.onlinecart.ShippingAddressModification(
                    firstName = firstName,
                    lastName = lastName,
                    country = country,
                    city = city,
                    postalCode = postalCode.uppercase(),
                    region = region,
                    streetAddress = streetAddress,
                    unit = unit,
                    email = cart.customer.email,
                    phoneNumber = phoneNumber,
                    deliveryInstructions = deliveryInstructions
                )
                // The courier part is set only when at least one order has courier fulfillment;
                // otherwise it stays null.
                return@map SyncRequest(
                    delivery = DeliveryModification(
                        shippingAddress = shippingAddress
                    ),
                    courier = cart.orders.filter { it.fulfillment.type == FulfillmentType.courier }
                        .takeIf { it.isNotEmpty() }?.let {
                            // The courier delivery address is the same object as the delivery
                            // shipping address, so both always match.
                            CourierModification(
                                deliveryAddress = shippingAddress
                            )
                        }
                )
            }
            .toObservable()
            .switchMap { syncRequest ->
                // Validate with a dry run before committing the sync
                apiService
                    .dryRunSync(syncRequest)
                    .doOnNext {
                        // errors may be null; codes other than PhoneNumberInvalid are ignored here
                        // and the flow goes on to the real sync.
                        it.errors?.forEach { error ->
                            if (error.code == OnlineCartErrorCode.PhoneNumberInvalid.code)
                                // Throwing inside doOnNext ends the stream with this error, so
                                // sync and the local write never run.
                                throw InvalidPhoneNumberException()
                        }
                    }
                    .switchMap {
                        // With switchMap, a new dry-run emission would cancel a sync still in
                        // flight for the previous one.
                        apiService.sync(syncRequest)
                    }
            }
            .map { it.cart }
            .doOnNext { databaseService.write(it) }
    }
}
