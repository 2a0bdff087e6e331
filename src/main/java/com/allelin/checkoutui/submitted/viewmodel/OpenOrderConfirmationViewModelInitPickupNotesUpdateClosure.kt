/*
 * Merges comment updates from the pickup details items in a confirmation list into one stream of
 * strings.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitPickupNotesUpdateClosure : Function<List<OpenOrderConfirmationItemViewModel>, Observable<String>> {

  /**
   * Filtering precedes the cast so it never throws; flatMap interleaves notes from several items,
   * and an empty list completes at once.
   */
  override fun apply(items: List<OpenOrderConfirmationItemViewModel>): Observable<String> =
      Observable.fromIterable(items)
          .filter(OpenOrderConfirmationViewModelInitPickupNotesUpdateIsPickupDetailsClosure)
          .map(NotesPickupDetailsCast)
          .flatMap(NotesUpdatedComments)

}
