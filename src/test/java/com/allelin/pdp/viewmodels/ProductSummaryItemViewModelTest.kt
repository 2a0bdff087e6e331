package com.allelin.pdp.viewmodels

import com.allelin.pdp.datamodels.ComparisonPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class ProductSummaryItemViewModelTest {

    private fun summary(price: String?, wasPrice: String?, comparisons: List<ComparisonPrice>? = null) =
        ProductSummaryItemViewModel("Apples", "Brand", price?.let(::BigDecimal), wasPrice?.let(::BigDecimal), "ea", comparisons, null)

    @Test
    fun saleNeedsAPositiveWasPriceThatDiffersFromThePrice() {
        assertTrue(summary("1.99", "2.49").isOnSale)
        assertFalse(summary("2.49", "2.49").isOnSale)
        assertFalse(summary("1.99", "0.00").isOnSale)
        assertFalse(summary(null, "2.49").isOnSale)
        assertFalse(summary("1.99", null).isOnSale)
    }

    @Test
    fun unitRowShowsOnlyCompleteComparisonPrices() {
        val complete = summary("1.99", null, listOf(ComparisonPrice(2.5, "g", "100")))
        assertEquals("$2.5/100g ", complete.comparisonPricesFormatted)
        assertTrue(complete.isUnitVisible)
        assertFalse(summary("1.99", null, listOf(ComparisonPrice(2.5, null, "100"))).isUnitVisible)
    }
}
