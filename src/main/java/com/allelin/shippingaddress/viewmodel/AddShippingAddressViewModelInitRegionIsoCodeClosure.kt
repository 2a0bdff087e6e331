/*
 * Used as an Rx map step to reduce a ShippingRegion to its isocode.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitRegionIsoCodeClosure: Function<ShippingRegion, String> {
    override fun apply(t: ShippingRegion): String {
        return t.isocode
    }
}
