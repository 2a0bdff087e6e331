package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Maps an address being edited to its default flag.
 */
internal object AddShippingAddressViewModelInitIsDefaultClosure : Function<IShippingAddress, Boolean> {
    override fun apply(it: IShippingAddress): Boolean {
        return it.default
    }
}
