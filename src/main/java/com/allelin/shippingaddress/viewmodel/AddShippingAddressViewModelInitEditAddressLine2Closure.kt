package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Supplies the unit to prefill its form field.
 */
internal object AddShippingAddressViewModelInitEditAddressLine2Closure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.unit
}
