package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Predicate

// Keeps only the address entries of the model list
internal object SelectShippingAddressViewModelInitRowSelectedIsAddressClosure : Predicate<SelectShippingAddressModel> {
    /**
     * Other model types in the list are header or action rows and are skipped here.
     */
    override fun test(model: SelectShippingAddressModel): Boolean = model is ShippingAddressViewModel
}
