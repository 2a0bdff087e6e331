/*
 * Sets the chosen shipping carrier option on the cart's delivery order, then creates a checkout
 * and stores it locally. The stored cart supplies the first delivery-fulfillment order, whose
 * internal order id goes into the SyncRequest. After the sync emits, its response is dropped in
 * favour of createCheckout's result, which is what gets written.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.DeliveryModification
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable

data class ShippingOptionModification(
    val shippingOption: ShippingCarrierOptionType
) : OnlineCartModification<IOnlineCart>() {

    override fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        // first() throws if no order has delivery fulfillment, failing the stream; a null
        // internalOrderId instead completes it empty, with no API call or write.
        return databaseService
            .readSingle
            .map { cart ->
                cart.orders
                    .filter { it.fulfillment.type == FulfillmentType.delivery }
                    .first()
            }
            .filter { it.internalOrderId != null }
            .map { it.internalOrderId!! }
            .map { orderId ->
                SyncRequest(
                    delivery = DeliveryModification(
                        shippingCarrierOptions = com.allelin.onlinecart.ShippingOptionModification(
                            shippingOption = shippingOption,
                            internalOrderId = orderId
                        )
                    )
                )
            }
            .toObservable()
            .switchMap { syncRequest ->
                apiService
                    .sync(syncRequest)
            }
            .switchMap {
                // The sync response is unused; only the checkout emitted here reaches doOnNext and
                // the database.
                apiService.createCheckout()
            }
            .doOnNext { databaseService.write(it) }
    }
}
