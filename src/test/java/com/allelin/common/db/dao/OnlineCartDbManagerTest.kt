package com.allelin.common.db.dao

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.common.db.LDDatabase
import com.allelin.common.db.entity.OnlineCartEntity
import com.allelin.common.di.modules.OnlineCart
import com.allelin.common.di.modules.from
import com.allelin.onlinecart.Customer
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.Fulfillment
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.OnlineCartEntityEntry
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderAggregation
import com.allelin.onlinecart.OrderState
import com.allelin.onlinecart.OrderTotals
import com.allelin.onlinecart.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineCartDbManagerTest {

    private lateinit var db: LDDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LDDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    private fun offer(productId: String) = GroceryOffer(id = "offer-$productId", regularPrice = BigDecimal("2.50"), interval = 1,
        sellingQuantity = 1, fulfillmentMethods = listOf(FulfillmentType.pickup),
        product = Product(productId, "Apples", null, "ea", "Brand", null, "img", false, null, "aisle", "Produce"))

    private fun entry(productId: String, quantity: Int) = Entry(quantity, null, offer(productId), BigDecimal("2.50"), null, null,
        false, null, Date(0))

    private fun cart(): OnlineCart {
        val zero = BigDecimal.ZERO
        val order = Order(null, "order-1", listOf(entry("p1", 1)), Fulfillment(FulfillmentType.pickup), listOf(), "vendor", true,
            listOf(), CartStatus.OPEN, OrderTotals(BigDecimal("2.50"), zero, BigDecimal("2.50"), zero, zero, zero, zero), null)
        val open = OrderAggregation(BigDecimal("2.50"), zero, BigDecimal("2.75"), BigDecimal("0.25"), zero, BigDecimal("1.99"), zero, zero, zero)
        return OnlineCart(listOf(order), "cart-1", CartStatus.OPEN, BigDecimal("30.00"), Customer("pcid-1", "Ann", "ann@example.com"),
            mapOf(OrderState.open to open), Date(1000), ICart.ShoppingMode.CLICK_COLLECT, BigDecimal("2.50"))
    }

    @Test
    fun storedCartReadsBackAsTheSameCart() {
        db.onlineCartDbManager.insert(OnlineCartEntity.from(cart()))

        val back = OnlineCart.from(db.onlineCartDbManager.cart)
        assertEquals("cart-1", back.id)
        assertEquals(BigDecimal("30.00"), back.minimumCartValue)
        assertEquals("pcid-1", back.customer.pcid)
        assertEquals(BigDecimal("1.99"), back.orderAggregations[OrderState.open]?.totalPickupFee)
        assertEquals("p1", (back.orders.single().entries.single().offer as GroceryOffer).product?.id)
    }

    @Test
    fun updateEntriesChangesAMatchingEntryAndAppendsANewOne() {
        db.onlineCartDbManager.insert(OnlineCartEntity.from(cart()))

        fun stored(productId: String, quantity: Int) = OnlineCartEntityEntry(quantity, offer(productId), null, BigDecimal("2.50"),
            null, null, false, null, Date(0))
        db.onlineCartDbManager.updateEntries(listOf(stored("p1", 4), stored("p2", 2)))

        val entries = db.onlineCartDbManager.cart.entityOrders.single().entries
        assertEquals(listOf("p1" to 4, "p2" to 2), entries.map { it.groceryOffer?.product?.id to it.quantity })
    }
}
