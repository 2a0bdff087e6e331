/*
 * Maps a list of shipping regions to the index of the first region whose isocode equals the one
 * given at construction, or -1 when none matches or the list is empty.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Function

internal class AddShippingAddressViewModelGetProvinceWithIsoCodeClosure(private val isocode: String) : Function<List<ShippingRegion>, Int> {
    override fun apply(it: List<ShippingRegion>): Int {
        return it.indexOfFirst { it.isocode == isocode }
    }
}
