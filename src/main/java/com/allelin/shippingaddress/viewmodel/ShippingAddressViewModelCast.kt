/*
 * Downcasts a SelectShippingAddressModel to ShippingAddressViewModel and throws ClassCastException
 * for any other subtype, so ShippingAddressViewModelFilter should run first.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Function

internal object ShippingAddressViewModelCast : Function<SelectShippingAddressModel, ShippingAddressViewModel> {

  override fun apply(t: SelectShippingAddressModel): ShippingAddressViewModel {

    return t as ShippingAddressViewModel

  }

}
