/*
 * Supplies a function that combines an optional cart address, the saved addresses and an optional
 * string into select-list models.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.ShippingAddress
import com.allelin.pcxcore.Optional
import com.allelin.shippingaddress.model.IShippingAddress


interface ISelectShippingAddressModelMapper {
    val selectShippingAddressModelMapper: Function3<Optional<ShippingAddress>, List<IShippingAddress>, Optional<String>, List<SelectShippingAddressModel>>
}
