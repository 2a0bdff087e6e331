package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Also reads unit, the same field AddShippingAddressViewModelInitEditAddressLine2Closure maps.
 */
internal object AddShippingAddressViewModelInitEditAddressUnitClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.unit
}
