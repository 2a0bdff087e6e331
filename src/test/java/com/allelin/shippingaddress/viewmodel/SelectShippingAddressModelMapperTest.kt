package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.ShippingAddress
import com.allelin.pcxcore.Optional
import com.allelin.shippingaddress.model.IShippingAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectShippingAddressModelMapperTest {

    private data class Address(
        override val id: String,
        override val postalCode: String,
        override val streetAddress: String = "1 Main St",
        override val default: Boolean = false,
        override val city: String = "Toronto",
        override val country: String = "CA",
        override val region: String = "CA-ON",
        override val firstName: String = "Ada",
        override val lastName: String = "Byron",
        override val unit: String = "",
        override val phoneNumber: String = "4165550100",
        override val deliveryInstructions: String = ""
    ) : IShippingAddress

    private val home = Address("home", "M5V 2T6")
    private val cottage = Address("cottage", "P0B 1A0")
    private val map = SelectShippingAddressModelMapper().selectShippingAddressModelMapper

    @Test
    fun courierPostalCodeEnablesMatchingAddressesFirstAndMarksTheCartAddress() {
        val cartAddress = ShippingAddress("Ada", "Byron", "CA", "Toronto", "P0B 1A0", "CA-ON", "1 Main St", null, "4165550100")
        val rows = map(Optional.Some(cartAddress), listOf(home, cottage), Optional.Some("P0B 1A0"))

        val addressRows = rows.filterIsInstance<ShippingAddressViewModel>()
        assertEquals(listOf("cottage", "home"), addressRows.map { it.id })
        assertEquals(listOf(true, false), addressRows.map { it.isEnabled })
        assertEquals(listOf(true, false), addressRows.map { it.isSelected })
        // Position flags follow the saved order, not the sorted one.
        assertEquals(listOf(false, true), addressRows.map { it.isFirst })
        assertEquals(listOf(SpaceViewModel, AddAddressViewModel), rows.takeLast(2))
    }

    @Test
    fun withoutCourierEveryAddressIsEnabledAndAnEmptyListOnlyOffersAdding() {
        val rows = map(Optional.None, listOf(home, cottage), Optional.None)
        assertEquals(listOf(true, true), rows.filterIsInstance<ShippingAddressViewModel>().map { it.isEnabled })
        assertEquals(listOf(AddAddressViewModel), map(Optional.None, emptyList(), Optional.None))
    }
}
