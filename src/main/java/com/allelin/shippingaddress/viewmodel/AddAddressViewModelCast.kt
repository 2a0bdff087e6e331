/*
 * Downcasts a SelectShippingAddressModel to AddAddressViewModel and throws ClassCastException for
 * any other subtype, so AddAddressViewModelFilter should run first.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Function

internal object AddAddressViewModelCast : Function<SelectShippingAddressModel, AddAddressViewModel> {

  override fun apply(t: SelectShippingAddressModel): AddAddressViewModel {

    return t as AddAddressViewModel

  }

}
