package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitRowSelectedCastClosure : Function<SelectShippingAddressModel, ShippingAddressViewModel> {
    /**
     * Safe only after the filter in the preceding step; any other type throws ClassCastException.
     */
    override fun apply(model: SelectShippingAddressModel): ShippingAddressViewModel = model as ShippingAddressViewModel
}
