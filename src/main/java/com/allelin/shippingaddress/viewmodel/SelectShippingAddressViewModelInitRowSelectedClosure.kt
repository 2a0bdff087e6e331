package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitRowSelectedClosure : Function<List<SelectShippingAddressModel>, Observable<ShippingAddressViewModel>> {

    override fun apply(models: List<SelectShippingAddressModel>): Observable<ShippingAddressViewModel> {

        // Only address rows are kept, and each row's stream is merged in, so one empty list yields
        // an empty stream that completes at once.
        return Observable.fromIterable(models)
                .filter(SelectShippingAddressViewModelInitRowSelectedIsAddressClosure)
                .map(SelectShippingAddressViewModelInitRowSelectedCastClosure)
                .flatMap(SelectShippingAddressViewModelInitRowSelectedStreamClosure)
    }

}
