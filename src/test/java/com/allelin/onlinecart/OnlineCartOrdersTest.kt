package com.allelin.onlinecart

import com.allelin.onlinecart.analytics.getTransactionIds
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class OnlineCartOrdersTest {

    @Test
    fun quantityModificationUpdatesAddsToAnOrderOrOpensANewOne() {
        val cart = TestCart(mutableListOf(order(FulfillmentType.pickup, groceryEntry("a", 1))))

        CartEntryQuantityModification("a", FulfillmentType.pickup, 4).perform(cart)
        val a = cart.orders.single().entries.single()
        assertEquals(4, a.quantity)
        assertTrue(a.modified)

        CartEntryQuantityModification("b", FulfillmentType.pickup, 2).perform(cart)
        assertEquals(listOf("a", "b"), cart.orders.single().entries.map { it.offer.offerId })

        CartEntryQuantityModification("m", FulfillmentType.delivery, 1).perform(cart)
        assertEquals(listOf(FulfillmentType.pickup, FulfillmentType.delivery), cart.orders.map { it.fulfillment.type })
        assertEquals("m", cart.orders.last().entries.single().offer.offerId)
    }

    @Test
    fun ordersAreGroupedByFulfillmentAndDeliveryTotalsSumMarketplaceSalePrices() {
        val cart = TestCart(listOf(
            order(FulfillmentType.pickup, groceryEntry("a", 2), groceryEntry("b", 3)),
            order(FulfillmentType.delivery, marketplaceEntry("m1", 1, BigDecimal("10.00")), marketplaceEntry("m2", 2, null)),
            order(FulfillmentType.courier, marketplaceEntry("c", 4, BigDecimal("1.00")))
        ))

        assertEquals(listOf(FulfillmentType.pickup, FulfillmentType.courier), cart.groceryOrders.map { it.fulfillment.type })
        assertEquals(BigDecimal("10.00"), cart.deliveryEntriesAggregatedTotal())
        assertEquals(5.0, cart.orders[0].totalQuantity, 0.0)
        // Courier orders count items in the packs rather than packs.
        assertEquals(4.0, cart.orders[2].totalQuantity, 0.0)
        assertEquals(listOf("order-pickup", "order-delivery", "order-courier"), cart.getTransactionIds())
    }
}
