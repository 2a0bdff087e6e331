package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitBackingAddressClosure : Function<ShippingAddressViewModel, IShippingAddress> {

  override fun apply(shippingAddressViewModel: ShippingAddressViewModel): IShippingAddress {

    // Exposes the wrapped address so downstream steps work on the model rather than the row.
    return shippingAddressViewModel.backingShippingAddress

  }

}
