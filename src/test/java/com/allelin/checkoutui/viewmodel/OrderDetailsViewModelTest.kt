package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class OrderDetailsViewModelTest {

    @Test
    fun checkoutSummaryTitlesNeedBothSectionsWithItems() {
        val grocery = OrderDetailsItemModel(FulfillmentType.pickup, 2, "$20.00", BigDecimal("2.99"))
        val marketplace = OrderDetailsItemModel(FulfillmentType.delivery, 1, "$15.00", BigDecimal.ZERO)
        assertTrue(OrderDetailsViewModel(grocery, marketplace, "$1", emptyList(), "$39", "0").shouldShowItemTitle)
        assertFalse(OrderDetailsViewModel(grocery, null, "$1", emptyList(), "$39", "0").shouldShowItemTitle)
        assertFalse(OrderDetailsViewModel(grocery, marketplace.copy(numberOfItems = 0), "$1", emptyList(), "$39", "0").shouldShowItemTitle)
    }
}
