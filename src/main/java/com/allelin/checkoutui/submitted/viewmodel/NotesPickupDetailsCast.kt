/*
 * Casts a confirmation item to pickup details for the notes pipeline; other subtypes throw
 * ClassCastException, so it sits after a filter step.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object NotesPickupDetailsCast : Function<OpenOrderConfirmationItemViewModel, OpenOrderPickupDetailsViewModel> {

  override fun apply(item: OpenOrderConfirmationItemViewModel): OpenOrderPickupDetailsViewModel =
      item as OpenOrderPickupDetailsViewModel

}
