package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Function

/**
 * Reads it[index] without a bounds check, so it relies on a prior range test such as the matching
 * predicate.
 */
internal class AddShippingAddressViewModelGetProvinceAtRegionClosure(private val index: Int) : Function<List<ShippingRegion>, ShippingRegion> {
    override fun apply(it: List<ShippingRegion>): ShippingRegion {
        return it[index]
    }
}
