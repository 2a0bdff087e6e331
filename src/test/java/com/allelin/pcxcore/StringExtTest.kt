package com.allelin.pcxcore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Locale

class StringExtTest {

    @Test
    fun currencyRoundsHalfUpToCentsAndNullOrZeroShowTheirOwnText() {
        Locale.setDefault(Locale.CANADA)
        assertEquals("$5.13", BigDecimal("5.125").formatCurrency)
        assertEquals("$5.12", BigDecimal("5.124").formatCurrency)
        assertEquals("$1,234.50", BigDecimal("1234.5").formatCurrency)
        assertEquals("", (null as BigDecimal?).formatCurrency)
        assertEquals("-", BigDecimal.ZERO.formatDisplayPriceForCart)
        assertEquals("-", (null as BigDecimal?).formatDisplayPriceForCart)
        assertEquals("-$4.50", BigDecimal("4.5").formatCurrencyFlipPositiveToNegative)
        assertEquals("", BigDecimal.ZERO.formatCurrencyFlipPositiveToNegative)
    }

    @Test
    fun shippingFeeSwitchesAtTheCutOffInclusiveAndAZeroFeeIsFree() {
        val cutOff = BigDecimal("35")
        assertEquals("$9.99", BigDecimal("34.99").formatStandardShippingFeeText(cutOff, BigDecimal("9.99"), BigDecimal.ZERO))
        assertEquals("FREE", BigDecimal("35").formatStandardShippingFeeText(cutOff, BigDecimal("9.99"), BigDecimal.ZERO))
        assertEquals("", BigDecimal("35").formatStandardShippingFeeText(null, BigDecimal("9.99"), BigDecimal.ZERO))
    }

    @Test
    fun postalCodesFollowTheCanadianLetterRulesAndKeysAreReplacedInEitherBrackets() {
        assertTrue("K1A 0B1".isPostalCode())
        assertTrue("M5V2T6".isPostalCode())
        assertFalse("k1a 0b1".isPostalCode())
        assertFalse("D1A 0B1".isPostalCode())
        assertFalse("K1A  0B1".isPostalCode())
        assertEquals("Hi Ann, 3 items", "Hi {NAME}, [count] items".replaceAll("name" to "Ann", "count" to "3"))
        assertEquals("4165550199", "(416) 555-0199".replaceAllNonNumbers())
    }
}
