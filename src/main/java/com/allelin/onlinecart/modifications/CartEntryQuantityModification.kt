/*
 * Sets the quantity of one offer in the first cart order whose fulfillment type matches, either on
 * the in-memory cart or through the database service's update write. An existing entry there is
 * changed in place; otherwise a placeholder offer and entry are built and added to that order, or
 * to a new order appended to the cart.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.CartStatus
import com.allelin.cart.DatabaseService
import com.allelin.discovery.repository.DeliveryFulfillment
import com.allelin.discovery.repository.DeliveryOffer
import com.allelin.discovery.repository.Rate
import com.allelin.discovery.repository.RateType
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.Fulfillment
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Offer
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderTotals

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.Date

import com.allelin.discovery.repository.FulfillmentType as RepositoryFulfillmentType

data class CartEntryQuantityModification(
        val id: String,
        val fulfillmentType: FulfillmentType,
        val quantity: Int
) : OnlineCartModification<IOnlineCart>() {

    override fun perform(cart: IOnlineCart): IOnlineCart {
        // Try and get the entry to update
        val orderToEntryMapping = cart.orders.map { order ->
            (order.takeIf { it.fulfillment.type == fulfillmentType } to order.entries.find { it.offer.offerId == id })
        }
        // Each pair keeps the order only if its type matches, plus any entry for the id; only the
        // first matching order's pair counts, so an entry in an order of another type is ignored.
        val orderAndEntry = orderToEntryMapping.firstOrNull { it.first != null }
        val entryToUpdate = orderAndEntry?.second?.apply {
            // Order and Entry found
            modified = true
            quantity = this@CartEntryQuantityModification.quantity
        }
        // Both must be set: a matching order that lacks the entry falls through to adding one.
        if (entryToUpdate != null && orderAndEntry?.first != null) {
            // Found the object, don't add anything new
            return cart
        }

        val offer: Offer = when (fulfillmentType) {
            // For grocery offers the requested quantity goes into sellingQuantity while the
            // interval stays 1.
            FulfillmentType.pickup, FulfillmentType.courier -> GroceryOffer(id,
                    BigDecimal.ZERO,
                    interval = 1,
                    sellingQuantity = quantity,
                    fulfillmentMethods = listOf(fulfillmentType)
            )
            // Delivery uses a MarketplaceOffer wrapping a DeliveryOffer with the id, zero price
            // and a fixed-rate delivery fulfillment with no rates.
            FulfillmentType.delivery -> MarketplaceOffer(1, "", "", "", DeliveryOffer(id, "", "", "", "", "", "", BigDecimal.ZERO, null, null, "", "", null, fulfillment = DeliveryFulfillment(RepositoryFulfillmentType.delivery, 0, "", "", "", "", RateType.fixed, emptyList<Rate>())), null)
        }
        // New entries take the requested quantity, also as their number of items as a BigDecimal
        // (quantity 5 gives 5), and are flagged modified.
        val newEntry = entryToUpdate ?: Entry(
                quantity,
                quantity.toBigDecimal(),
                offer,
                BigDecimal.ZERO,
                null,
                BigDecimal.ZERO,
                true,
                null,
                Date()
        )
        // With no matching order, a new one uses the offer id for both ids, the vendorId or an
        // empty string, zero totals and OPEN status; also binds to run, so only a new order is
        // added to the cart.
        val order = orderAndEntry?.first ?: run {
            val orderFulfillment = Fulfillment(fulfillmentType)
            Order(offer.offerId, offer.offerId, listOf(newEntry), orderFulfillment, emptyList(), newEntry.offer.vendorId
                    ?: "", false, emptyList(), CartStatus.OPEN, OrderTotals(BigDecimal.ZERO, BigDecimal.ZERO,
                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO), null)
        }.also {
            cart.orders += it
        }

        // If the order already existed push the new entry to it
        if (orderAndEntry?.first != null) {
            // Example: a pickup order lacking offer A, given (A, pickup, 3), gets a new entry of
            // quantity 3 here; a new order already holds it.
            order.entries += listOf(newEntry)
        }
        return cart
    }

    override fun perform(databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        // The in-memory perform runs inside writeWithUpdates, which supplies the cart to change.
        return databaseService.writeWithUpdates { perform(it) }
    }
}
