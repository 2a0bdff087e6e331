package com.allelin.checkoutui

import com.allelin.onlinecart.ShippingAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class ShippingAddressExtTest {

    private fun address(
        firstName: String? = "Ada",
        lastName: String? = "Byron",
        city: String? = "Toronto",
        postalCode: String = "M5V 1A1",
        region: String? = "CA-ON",
        street: String? = "1 Main St"
    ) = ShippingAddress(firstName, lastName, "CA", city, postalCode, region, street, null, null)

    @Test
    fun formatAddressJoinsPartsAndNamesTheRegion() {
        assertEquals("1 Main St, Toronto, Ontario, M5V 1A1", address().formatAddress())
    }

    @Test
    fun formatAddressSkipsBlankPartsAndUnknownRegions() {
        assertEquals("Toronto, M5V 1A1", address(street = "", region = "CA-XX").formatAddress())
        assertEquals("M5V 1A1", address(street = null, city = null, region = null).formatAddress())
        assertEquals("1 Main St, Quebec", address(city = "", region = "CA-QC", postalCode = "").formatAddress())
    }

    @Test
    fun fullNameNeedsAFirstName() {
        assertEquals("Ada Byron", address().fullName())
        assertEquals("Ada", address(lastName = null).fullName())
        assertEquals("", address(firstName = null).fullName())
    }
}
