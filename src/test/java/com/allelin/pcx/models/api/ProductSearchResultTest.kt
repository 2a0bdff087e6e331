package com.allelin.pcx.models.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSearchResultTest {

    private fun result(expiryDate: String) = Result(
        null, "Apples", null, "Farm Fresh", null, null, "1 kg", true,
        Prices(Price(3.99f, "ea", 1), null, null), null,
        Badges(null, Badge("LOYALTY", "50", null), Badge("SALE", "SAVE \$1.00", expiryDate)),
        null, null, null, null, null, null, null, null
    )

    @Test
    fun tileTakesDealsPointsAndDefaultQuantitiesFromTheResult() {
        val tile = result("2030-01-31T23:59:59").productTileModel(cartShoppable = true)
        assertEquals("", tile.id)
        assertEquals("SAVE \$1.00", tile.deals!!.single().title)
        assertEquals(50, tile.pcoPoints)
        assertEquals("0001", tile.promoType)
        assertEquals(BigDecimal.ONE, tile.minQuantity)
        assertEquals(BigDecimal.valueOf(999), tile.maxQuantity)
        assertEquals(1, tile.interval)
        assertEquals(BigDecimal("3.99"), tile.price)

        assertTrue(result("31/01/2030").productTileModel(cartShoppable = true).deals!!.isEmpty())
    }

    @Test
    fun loyaltyBadgeWithWordsGivesNoPointsInsteadOfFailingTheTile() {
        val words = result("2030-01-31T23:59:59").copy(badges = Badges(null, Badge("LOYALTY", "Bonus points", null), null))
        val tile = words.productTileModel(cartShoppable = true)
        assertEquals(null, tile.pcoPoints)
        assertEquals("Apples", tile.title)
    }
}
