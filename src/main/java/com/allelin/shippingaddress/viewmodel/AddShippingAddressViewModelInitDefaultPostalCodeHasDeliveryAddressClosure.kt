package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.Courier

import io.reactivex.functions.Predicate

internal object AddShippingAddressViewModelInitDefaultPostalCodeHasDeliveryAddressClosure : Predicate<Courier> {
    /**
     * Guards the next step, which asserts deliveryAddress is non-null with !!.
     */
    override fun test(courier: Courier): Boolean = courier.deliveryAddress != null
}
