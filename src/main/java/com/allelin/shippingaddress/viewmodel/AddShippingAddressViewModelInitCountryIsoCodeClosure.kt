/*
 * Stateless RxJava Function singleton that maps each ShippingRegion to its countryIso string.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitCountryIsoCodeClosure : Function<ShippingRegion, String> {
    /**
     * Returns countryIso as is, with no validation or default.
     */
    override fun apply(it: ShippingRegion) = it.countryIso
}
