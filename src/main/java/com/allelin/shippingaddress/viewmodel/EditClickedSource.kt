/*
 * Maps a ShippingAddressViewModel to its editClicked stream, which emits the backing
 * IShippingAddress each time that row's editClicked() is called.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object EditClickedSource : Function<ShippingAddressViewModel, Observable<IShippingAddress>> {

  override fun apply(shippingAddressViewModel: ShippingAddressViewModel): Observable<IShippingAddress> {

    return shippingAddressViewModel.editClicked

  }

}
