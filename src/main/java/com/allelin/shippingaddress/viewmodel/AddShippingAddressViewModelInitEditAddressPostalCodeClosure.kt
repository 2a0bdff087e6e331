/*
 * Maps a shipping address to its postalCode string, as an RxJava Function for a map step.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitEditAddressPostalCodeClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress): String = it.postalCode
}
