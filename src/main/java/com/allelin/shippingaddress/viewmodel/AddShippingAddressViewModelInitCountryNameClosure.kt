package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Function

/**
 * Maps a shipping region to its countryName for display.
 */
internal object AddShippingAddressViewModelInitCountryNameClosure : Function<ShippingRegion, String> {
    override fun apply(it: ShippingRegion): String {
        return it.countryName
    }
}
