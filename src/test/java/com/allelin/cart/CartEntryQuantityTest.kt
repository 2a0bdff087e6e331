package com.allelin.cart

import com.allelin.hybriscart.model.HybrisOnlineCartEntry
import com.allelin.hybriscart.model.HybrisProduct
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CartEntryQuantityTest {

    private class Barcode(weightEmbedded: Boolean, priceEmbedded: Boolean) : IBarcode {
        override var code: String? = "2101234012503"
        override var locallyWeightedValue: Boolean? = false
        override var isPriceEmbeddedValue: Boolean? = priceEmbedded
        override var isWeightEmbeddedValue: Boolean? = weightEmbedded
        override var plu: String? = "1234"
        override var weight: Double? = 1.25
        override var price: Double? = null
    }

    private fun product(sellingType: IProduct.SellingType?, weighted: Boolean = false) = HybrisProduct(
        id = "p1", sellingType = sellingType, productTitleSizeDetail = null, weighted = weighted,
        primaryImage = null, productName = "Bananas", baseUnit = "ea", interval = 1,
        maxOrderQuantity = null, minOrderQuantity = null, brand = null, sellingUnit = "KG", upcs = null,
        catalogType = null, price = null, wasPrice = null
    )

    @Test
    fun effectiveQuantityCountsUnitsWeightsAndBarcodesConsistently() {
        val each = HybrisOnlineCartEntry(1, quantity = 2, product = product(IProduct.SellingType.SOLD_BY_EACH))
        each.effectiveQuantity = 2.6
        assertEquals(3, each.quantity)
        assertEquals(3.0, each.effectiveQuantity, 0.0)

        val byWeight = HybrisOnlineCartEntry(2, quantity = 4, product = product(IProduct.SellingType.SOLD_BY_WEIGHT))
        byWeight.effectiveQuantity = 1.5
        assertEquals(1, byWeight.quantity)
        assertEquals(1.5, byWeight.weight!!, 0.0)
        assertEquals(1.5, byWeight.effectiveQuantity, 0.0)
        byWeight.effectiveQuantity = 0.0
        assertEquals(0, byWeight.quantity)

        // A weight barcode keeps a count even on a weighted product.
        val scanned = HybrisOnlineCartEntry(3, quantity = 1, weight = 1.25,
            product = product(IProduct.SellingType.SOLD_BY_WEIGHT), barcode = Barcode(weightEmbedded = true, priceEmbedded = false))
        scanned.effectiveQuantity = 2.5
        assertEquals(3, scanned.quantity)
        assertEquals(1.25, scanned.weight!!, 0.0)
    }

    @Test
    fun removeItemZeroesWeightedEntriesThroughTheSetterAndSnsEntriesDirectly() {
        val weighted = HybrisOnlineCartEntry(1, quantity = 1, weight = 0.8, product = product(null, weighted = true))
        weighted.removeItem(isSns = false)
        assertEquals(0, weighted.quantity)
        assertEquals(0.0, weighted.weight!!, 0.0)

        val sns = HybrisOnlineCartEntry(2, quantity = 3, weight = 0.8, product = product(null, weighted = true))
        sns.removeItem(isSns = true)
        assertEquals(0, sns.quantity)
        assertEquals(0.8, sns.weight!!, 0.0)
    }

    @Test
    fun missingMinimumCartValueMeansNoMinimum() {
        val cart = object : ICart {
            override val id = "c"
            override val status = CartStatus.OPEN
            override val minimumCartValue: BigDecimal? = null
            override val shoppingMode = ICart.ShoppingMode.CLICK_COLLECT
            override val subTotal: BigDecimal? = null
        }
        assertEquals(BigDecimal.ZERO, cart.requireMinimumCartValue())
    }

    @Test
    fun salePriceReplacesPriceAndRegularPriceBecomesWasPrice() {
        val onSale = ProductPrice.from(BigDecimal("4.99"), null, BigDecimal("3.5"))
        assertEquals(BigDecimal("3.50"), onSale.price)
        assertEquals(BigDecimal("4.99"), onSale.wasPrice)

        val regular = ProductPrice.from(BigDecimal("4.99"), null, null)
        assertEquals(BigDecimal("4.99"), regular.price)
        assertEquals(null, regular.wasPrice)
    }
}
