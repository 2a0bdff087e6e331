package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import java.math.BigDecimal
import java.util.Date

class GroceryEntryStepperTest {

    @Test
    fun stepperSendsTheNewQuantityTaggedWithItsDirection() {
        val offer = GroceryOffer(id = "p1", regularPrice = BigDecimal.ONE, interval = 1, sellingQuantity = 1,
            fulfillmentMethods = listOf(FulfillmentType.courier))
        val entry = Entry(2, null, offer, BigDecimal("2"), null, null, false, null, Date())
        val updates = PublishSubject.create<Pair<CartEntryQuantityModification, ProductUpdate>>()
        val sent = updates.test()
        val stepper = CartViewModelConverterGetGroceryItemsViewModelClosure(entry, updates, offer, FulfillmentType.courier, 2, 0, 10, 1)

        stepper.updateQuantity(3)
        stepper.updateQuantity(0)

        sent.assertValues(
            Pair(CartEntryQuantityModification("p1", FulfillmentType.courier, 3), ProductUpdate.Increment),
            Pair(CartEntryQuantityModification("p1", FulfillmentType.courier, 0), ProductUpdate.Decrement)
        )
    }
}
