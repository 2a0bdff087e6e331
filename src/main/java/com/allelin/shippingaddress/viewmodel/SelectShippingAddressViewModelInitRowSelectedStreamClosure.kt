package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitRowSelectedStreamClosure : Function<ShippingAddressViewModel, Observable<ShippingAddressViewModel>> {
    /**
     * Hands back the item's own selected stream so later steps can flatten it.
     */
    override fun apply(model: ShippingAddressViewModel): Observable<ShippingAddressViewModel> = model.selected
}
