/*
 * Passes only ShippingAddressViewModel items through an RxJava filter, so a later
 * ShippingAddressViewModelCast cannot fail.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Predicate

internal object ShippingAddressViewModelFilter : Predicate<SelectShippingAddressModel> {

  override fun test(model: SelectShippingAddressModel): Boolean {

    return model is ShippingAddressViewModel

  }

}
