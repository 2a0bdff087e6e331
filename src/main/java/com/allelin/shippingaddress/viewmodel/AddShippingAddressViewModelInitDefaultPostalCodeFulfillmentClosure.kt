package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.Fulfillment
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitDefaultPostalCodeFulfillmentClosure : Function<Order, Fulfillment> {
    /**
     * Extracts the fulfillment so later steps can check its courier details.
     */
    override fun apply(it: Order): Fulfillment = it.fulfillment
}
