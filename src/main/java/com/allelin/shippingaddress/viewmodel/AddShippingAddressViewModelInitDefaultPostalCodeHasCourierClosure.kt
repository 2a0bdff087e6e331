package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.Fulfillment

import io.reactivex.functions.Predicate

internal object AddShippingAddressViewModelInitDefaultPostalCodeHasCourierClosure : Predicate<Fulfillment> {
    /**
     * Guards the next step, which asserts courier is non-null with !!.
     */
    override fun test(it: Fulfillment): Boolean = it.courier != null
}
