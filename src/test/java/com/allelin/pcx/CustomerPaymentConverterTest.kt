package com.allelin.pcx

import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.PaymentPlatform
import com.allelin.paymentservice.interfaces.WalletType
import com.allelin.pcx.models.api.AddPaymentCardRequest
import com.allelin.pcx.models.api.BillingAddress
import com.allelin.pcx.models.api.PaymentCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CustomerPaymentConverterTest {

    private fun card(country: String, region: String, postalCode: String) = PaymentCard(
        "sub-1", "************1111", "411111", CardType.visa, WalletType.none, "12", "2030", "Jane Doe",
        PaymentPlatform.global, true, "Y", false,
        BillingAddress(country, "Town", postalCode, null, region, "1 Main St", null)
    )

    @Test
    fun stateAndZipTravelOnlyForCardsOutsideCanada() {
        val us = AddPaymentCardRequest.from(card("US", "NY", "10001"))
        assertEquals("NY", us.stateUS)
        assertEquals("10001", us.zipCodeUS)
        assertEquals("US", us.address?.country)

        val canada = AddPaymentCardRequest.from(card("CA", "ON", "M5V 1A1"))
        assertNull(canada.stateUS)
        assertNull(canada.zipCodeUS)
        assertEquals("CA", canada.address?.country)
    }
}
