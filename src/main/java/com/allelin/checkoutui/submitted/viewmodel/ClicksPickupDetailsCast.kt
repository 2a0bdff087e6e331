/*
 * Casts a confirmation item to pickup details, throwing ClassCastException for any other subtype,
 * so it runs only after ClicksPickupDetailsFilter.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object ClicksPickupDetailsCast :
    Function<OpenOrderConfirmationItemViewModel, OpenOrderPickupDetailsViewModel> {

  override fun apply(item: OpenOrderConfirmationItemViewModel)
      : OpenOrderPickupDetailsViewModel =
      item as OpenOrderPickupDetailsViewModel

}
