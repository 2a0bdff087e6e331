package com.allelin.paymentservice.util

import org.junit.Assert.assertEquals
import org.junit.Test

class GlobalPaymentExtTest {

    @Test
    fun expiryIsSentAsTwoDigitMonthAndYear() {
        assertEquals("05", getExpiryMonthStringGlobal("5"))
        assertEquals("11", getExpiryMonthStringGlobal("11"))
        assertEquals("27", getExpiryYearGlobal("2027"))
        assertEquals("27", getExpiryYearGlobal("27"))
    }
}
