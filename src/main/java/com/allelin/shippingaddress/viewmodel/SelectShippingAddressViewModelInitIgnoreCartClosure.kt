package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitIgnoreCartClosure : Function<IOnlineCart, Unit> {

  /**
   * Discards the cart so callers only learn that the update finished.
   */
  override fun apply(onlineCart: IOnlineCart) {}

}
