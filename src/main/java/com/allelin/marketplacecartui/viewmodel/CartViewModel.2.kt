package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Offer
import com.allelin.onlinecart.Order

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Resolves each emitted id against the latest cart; emissions before the cart's first value are
 * dropped by withLatestFrom.
 */
fun Observable<String>.getOfferFromId(cart: Observable<IOnlineCart>): Observable<Offer> =
        this.withLatestFrom(
                cart.map { it.orders }
        ) { offerId, orders ->
            val offers = orders
                    .fold(emptyList<Entry>()) { acc, order ->
                        acc + order.entries
                    }
                    .map { it.offer }

            // first throws NoSuchElementException when no offer matches, which errors the stream.
            // Grocery offers match on id, marketplace offers on offerId.
            offers.first { offer ->
                when (offer) {
                    is GroceryOffer -> offer.id == offerId
                    is MarketplaceOffer -> offer.offer.offerId == offerId
                    else -> false
                }
            }
        }

/**
 * Zero-quantity entries are excluded.
 */
val Order.marketplaceEntries: Sequence<Entry>
    get() = this.entries.asSequence().filter { it.quantity > 0 }.filter { it.offer is MarketplaceOffer }

val Sequence<Entry>.sumQuantity : Int
    get() = this.fold(0) { acc, entry ->
        val offer = entry.offer
        // A weighted grocery product counts as a single item regardless of its quantity
        val entryQuantity = if (offer is GroceryOffer) {
            val product = offer.product
            // Null product or a non-weighted one counts its full quantity.
            if (product?.weighted == true) {
                1
            } else {
                entry.quantity
            }
        } else {
            entry.quantity
        }

        acc + entryQuantity
    }

/**
 * Zero-quantity entries are excluded, as for marketplaceEntries.
 */
val Order.groceryEntries: Sequence<Entry>
    get() = this.entries.asSequence().filter { it.quantity > 0 }.filter { it.offer is GroceryOffer }
