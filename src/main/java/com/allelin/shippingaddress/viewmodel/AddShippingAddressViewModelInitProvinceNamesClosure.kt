package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Function

/**
 * Keeps the input order of regions, so list positions match the region list.
 */
internal object AddShippingAddressViewModelInitProvinceNamesClosure : Function<List<ShippingRegion>, List<String>> {
    override fun apply(it: List<ShippingRegion>) = it.map(ShippingRegion::name)
}
