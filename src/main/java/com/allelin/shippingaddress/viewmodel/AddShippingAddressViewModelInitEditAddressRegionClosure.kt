package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Maps an address being edited to its region string, not a list index.
 */
internal object AddShippingAddressViewModelInitEditAddressRegionClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress): String {
        return it.region
    }

}
