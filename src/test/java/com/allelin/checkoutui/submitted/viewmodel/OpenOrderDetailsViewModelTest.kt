package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PromoCode
import com.allelin.onlinecart.FulfillmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OpenOrderDetailsViewModelTest {

    private fun details(type: FulfillmentType?, promos: List<PromoCode> = emptyList()) =
        OpenOrderDetailsViewModel(type, 3, "$30.00", "$2.99", "$7.99", "$0.00", "$3.90", promos, "$44.88", "300")

    @Test
    fun feeAndItsTitleFollowTheFulfillment() {
        assertEquals("$7.99", details(FulfillmentType.courier).fulfillmentFee)
        assertEquals(R.string.order_details_price_section_delivery, details(FulfillmentType.courier).fulfillmentFeeTitleAccessor.id)
        assertEquals("$2.99", details(FulfillmentType.pickup).fulfillmentFee)
        assertEquals("$2.99", details(null).fulfillmentFee)
        assertEquals(R.string.order_details_price_section_pickup, details(null).fulfillmentFeeTitleAccessor.id)
    }

    @Test
    fun promotionSectionShowsOnlyWithCodes() {
        assertFalse(details(FulfillmentType.pickup).hasPromotion)
        assertTrue(details(FulfillmentType.pickup, listOf(PromoCode("SAVE5", "$5 off"))).hasPromotion)
    }
}
