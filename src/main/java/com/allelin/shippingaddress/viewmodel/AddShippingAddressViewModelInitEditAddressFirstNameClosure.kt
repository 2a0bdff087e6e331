package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Maps an address being edited to its first name.
 */
internal object AddShippingAddressViewModelInitEditAddressFirstNameClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress): String {
        return it.firstName
    }
}
