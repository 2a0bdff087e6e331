package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitEditClickedClosure : Function<List<SelectShippingAddressModel>, Observable<IShippingAddress>> {

  override fun apply(models: List<SelectShippingAddressModel>): Observable<IShippingAddress> {

    // Edit clicks from every address row are merged, so a click on any row is forwarded while the
    // list is live.
    return Observable.fromIterable(models)
        .filter(ShippingAddressViewModelFilter)
        .map(ShippingAddressViewModelCast)
        .flatMap(EditClickedSource)

  }

}
