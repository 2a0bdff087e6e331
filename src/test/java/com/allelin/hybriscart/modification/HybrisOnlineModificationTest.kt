package com.allelin.hybriscart.modification

import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.cart.ICartEntry
import com.allelin.cart.models.IBooking
import com.allelin.hybriscart.IHybrisOnlineCart
import com.allelin.hybriscart.model.HybrisOnlineCartEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class HybrisOnlineModificationTest {

    private class Cart(override var entryItems: Set<ICartEntry>?) : IHybrisOnlineCart {
        override val id = "0"
        override val status = CartStatus.OPEN
        override val minimumCartValue: BigDecimal? = null
        override var shoppingMode = ICart.ShoppingMode.SCAN_GO
        override var subTotal: BigDecimal? = null
        override var orderNumber: String? = null
        override var iBooking: IBooking? = null
    }

    @Test
    fun entryModificationUpdatesAKnownEntryAndNumbersANewOneAfterTheHighest() {
        val cart = Cart(setOf(HybrisOnlineCartEntry(1, modified = false, quantity = 1), HybrisOnlineCartEntry(4, quantity = 2)))

        HybrisOnlineEntryModification(HybrisOnlineCartEntry(4, quantity = 5)).writeUpdates(cart)
        val updated = cart.entryItems!!.first { it.entryNumber == 4 }
        assertEquals(5, updated.quantity)
        assertEquals(true, updated.modified)

        HybrisOnlineEntryModification(HybrisOnlineCartEntry(0, quantity = 1)).writeUpdates(cart)
        assertEquals(listOf(1, 4, 5), cart.entryItems!!.map { it.entryNumber }.sorted())
    }

    @Test
    fun removalAndClearZeroEntriesAndFlagThem() {
        val cart = Cart(setOf(HybrisOnlineCartEntry(1, modified = false, quantity = 3), HybrisOnlineCartEntry(2, modified = false, quantity = 2)))

        HybrisOnlineEntryRemoval(9, isSns = false).writeUpdates(cart)
        assertEquals(listOf(3, 2), cart.entryItems!!.map { it.quantity })

        HybrisOnlineEntryRemoval(1, isSns = false).writeUpdates(cart)
        assertEquals(listOf(0, 2), cart.entryItems!!.map { it.quantity })

        HybrisOnlineClearModification().writeUpdates(cart)
        assertTrue(cart.entryItems!!.all { it.quantity == 0 && it.modified == true })
    }
}
