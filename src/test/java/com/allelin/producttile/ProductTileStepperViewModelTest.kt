package com.allelin.producttile

import com.allelin.onlinecart.FulfillmentType
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.ProductTileService
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class ProductTileStepperViewModelTest {

    private val sent = mutableListOf<Pair<String, Int>>()
    private val service = object : ProductTileService {
        override val bindingObservable = Observable.never<Any>()
        override val isFirstCartEntry = Observable.just(true)
        override fun setProductQuantity(id: String, quantity: Int, fulfillmentType: FulfillmentType) {
            sent.add(id to quantity)
        }
        override fun setProductFavorite(id: String, favorite: Boolean) {}
    }

    private fun tile(weighted: Boolean = false) = ProductTileModel("p1", "Apples", null, false, null, null, null, true, true,
        null, "20001", null, "kg", 2, BigDecimal.ONE, BigDecimal("10"), weighted, false, BigDecimal("3.99"), null)
        .apply { service = this@ProductTileStepperViewModelTest.service }

    @Test
    fun stepperStepsByIntervalWithinZeroAndMaxAndTellsTheCart() {
        val stepper = tile().stepperViewModel
        stepper.quantity = 9
        assertEquals(10, stepper.incrementQuantity())
        assertEquals(10, stepper.incrementQuantity())
        stepper.quantity = 1
        assertEquals(0, stepper.decrementQuantity())
        assertEquals(listOf("p1" to 10, "p1" to 10, "p1" to 0), sent)
    }

    @Test
    fun weightedQuantityCarriesItsUnit() {
        assertEquals("2kg", tile(weighted = true).stepperViewModel.formattedQuantity(2))
        assertEquals("2", tile().stepperViewModel.formattedQuantity(2))
    }
}
