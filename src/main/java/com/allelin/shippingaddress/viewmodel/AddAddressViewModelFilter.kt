/*
 * Passes only AddAddressViewModel items through an RxJava filter, so a later
 * AddAddressViewModelCast cannot fail.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Predicate

internal object AddAddressViewModelFilter : Predicate<SelectShippingAddressModel> {

  override fun test(model: SelectShippingAddressModel): Boolean {

    return model is AddAddressViewModel

  }

}
