/*
 * Turns shipping addresses into selectable rows, puts enabled rows first, and ends the list with
 * an add-address entry.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.ShippingAddress
import com.allelin.pcxcore.Optional
import com.allelin.shippingaddress.model.IShippingAddress

internal class SelectShippingAddressModelMapper : ISelectShippingAddressModelMapper {
    /**
     * A row is enabled when the courier postal code is absent, empty or equal to the address's
     * own. With code "1000", addresses "2000" and "1000" come out as "1000", then "2000".
     */
    override val selectShippingAddressModelMapper = { selectedAddress: Optional<ShippingAddress>, addresses: List<IShippingAddress>, courierPostalCode: Optional<String> ->
        addresses.map { address ->
            ShippingAddressViewModel(
                address.equals(selectedAddress.value),
                addresses.first() == address,
                addresses.last() == address,
                address,
                (courierPostalCode.value.isNullOrEmpty() || courierPostalCode.value == address.postalCode)
            )
        }.sortedByDescending { it.isEnabled }.let {
            // With no addresses, only the add-address entry is returned, without the spacer.
            if (it.isEmpty()) {
                it + listOf(AddAddressViewModel)
            } else {
                it + listOf(SpaceViewModel, AddAddressViewModel)
            }
        }
    }
}
