package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.Courier
import com.allelin.onlinecart.ShippingAddress

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitDefaultPostalCodeDeliveryAddressClosure : Function<Courier, ShippingAddress> {
    /**
     * Relies on the deliveryAddress != null filter upstream; otherwise this throws
     * NullPointerException.
     */
    override fun apply(it: Courier): ShippingAddress = it.deliveryAddress!!
}
