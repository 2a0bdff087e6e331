package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.ShippingAddress

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitDefaultPostalCodeFromAddressClosure : Function<ShippingAddress, String> {
    /**
     * Final step of the default postal code chain: courier delivery address to postal code.
     */
    override fun apply(it: ShippingAddress): String = it.postalCode
}
