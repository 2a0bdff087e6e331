package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Supplies the phone number to prefill the form field.
 */
internal object AddShippingAddressViewModelInitEditAddressPhoneNumberClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.phoneNumber
}
