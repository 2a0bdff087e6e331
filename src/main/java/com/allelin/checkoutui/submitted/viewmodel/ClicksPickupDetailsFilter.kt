/*
 * Passes only confirmation items that are pickup details, guarding the unchecked cast that follows
 * it in the click pipeline.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object ClicksPickupDetailsFilter : Predicate<OpenOrderConfirmationItemViewModel> {

  override fun test(item: OpenOrderConfirmationItemViewModel): Boolean =
      item is OpenOrderPickupDetailsViewModel

}
