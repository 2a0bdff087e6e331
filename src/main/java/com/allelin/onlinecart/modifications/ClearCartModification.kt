/*
 * Clears the online cart through the API: the stored cart is read once, each entry of each order
 * becomes a sync entry with quantity 0, all of them go out in one sync request, and the cart from
 * the response is written back to the database.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncEntryRequest
import com.allelin.onlinecart.SyncRequest
import com.allelin.onlinecart.SyncResponse

import io.reactivex.Observable

/**
 * Holds no state, so one shared instance serves every clear request.
 */
object ClearCartModification : OnlineCartModification<IOnlineCart>() {

    override fun perform(
            apiService: OnlineCartService,
            databaseService: DatabaseService<IOnlineCart>
    ): Observable<IOnlineCart> {
        // The fold keeps order and entry order, so two orders with 2 and 3 entries give a list of
        // 5 requests, each carrying the fulfillment type of its own order.
        return databaseService.readSingle
                .map {
                    // Every entry of every order is requested with quantity 0
                    it.orders.fold(emptyList<SyncEntryRequest>()) { list, order ->
                        list + order.entries.map { entry ->
                            SyncEntryRequest(
                                    id = entry.offer.let { offer ->
                                        when (offer) {
                                            is GroceryOffer -> offer.id
                                            is MarketplaceOffer -> offer.offer.offerId
                                            else -> ""
                                        }
                                    },
                                    quantity = 0,
                                    fulfillmentType = order.fulfillment.type
                            )
                        }
                    }
                }
                .map { entries -> SyncRequest(entries = entries) }
                .toObservable()
                .flatMap { apiService.sync(it) }
                .map(SyncResponse::cart)
                .doOnNext(databaseService::write)
    }
}
