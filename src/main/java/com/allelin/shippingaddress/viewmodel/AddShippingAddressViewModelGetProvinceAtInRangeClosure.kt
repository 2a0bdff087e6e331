package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.ShippingRegion

import io.reactivex.functions.Predicate

/**
 * Passes only when index is a valid position in the region list, so a later it[index] cannot
 * throw.
 */
internal class AddShippingAddressViewModelGetProvinceAtInRangeClosure(private val index: Int) : Predicate<List<ShippingRegion>> {
    override fun test(it: List<ShippingRegion>): Boolean {
        return index >= 0 && index < it.size
    }
}
