package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Also reads unit, the same field Closure5 maps.
 */
internal object AddShippingAddressViewModelInitClosure8 : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress) = it.unit
}
