/*
 * Exposes a pickup details model's comment updates as a stream, so flatMap can merge the notes of
 * every pickup item.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object NotesUpdatedComments : Function<OpenOrderPickupDetailsViewModel, Observable<String>> {

  override fun apply(details: OpenOrderPickupDetailsViewModel): Observable<String> =
      details.updatedComments

}
