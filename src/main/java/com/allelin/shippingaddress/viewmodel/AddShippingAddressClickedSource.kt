/*
 * Maps an AddAddressViewModel to its addShippingAddressClicked stream, so a flatMap-style operator
 * can merge each item's clicks into one Observable.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Unit

internal object AddShippingAddressClickedSource : Function<AddAddressViewModel, Observable<Unit>> {

  override fun apply(addressViewModel: AddAddressViewModel): Observable<Unit> {

    return addressViewModel.addShippingAddressClicked

  }

}
