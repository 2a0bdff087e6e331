package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Unit

internal object SelectShippingAddressViewModelInitAddClickedClosure : Function<List<SelectShippingAddressModel>, Observable<Unit>> {

  override fun apply(models: List<SelectShippingAddressModel>): Observable<Unit> {

    // switchMap keeps just the latest add-address row's clicks, dropping earlier rows'
    // subscriptions.
    return Observable.fromIterable(models)
        .filter(AddAddressViewModelFilter)
        .map(AddAddressViewModelCast)
        .switchMap(AddShippingAddressClickedSource)

  }

}
