package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Supplies the last name to prefill the form field.
 */
internal object AddShippingAddressViewModelInitEditAddressLastNameClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.lastName
}
