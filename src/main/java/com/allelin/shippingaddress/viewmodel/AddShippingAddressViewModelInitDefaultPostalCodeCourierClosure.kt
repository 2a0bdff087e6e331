package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.Courier
import com.allelin.onlinecart.Fulfillment

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitDefaultPostalCodeCourierClosure : Function<Fulfillment, Courier> {
    /**
     * Only safe after the courier != null filter; without it this throws NullPointerException.
     */
    override fun apply(it: Fulfillment): Courier = it.courier!!
}
