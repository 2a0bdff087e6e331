package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Supplies the city to prefill the form field.
 */
internal object AddShippingAddressViewModelInitEditAddressCityClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.city
}
