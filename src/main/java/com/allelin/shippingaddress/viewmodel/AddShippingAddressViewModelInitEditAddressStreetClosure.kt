package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Supplies the street address to prefill the form field.
 */
internal object AddShippingAddressViewModelInitEditAddressStreetClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.streetAddress
}
