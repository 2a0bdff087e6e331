/*
 * Merges item-details clicks from every pickup details item in a confirmation list into one stream
 * of browse types.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelPickupItemDetailsClickedClosure :
    Function<List<OpenOrderConfirmationItemViewModel>, Observable<BrowseType>> {

  /**
   * The filter runs before the cast so other item types never reach it; flatMap subscribes to each
   * pickup item's clicks at once, interleaving them.
   */
  override fun apply(
      items: List<OpenOrderConfirmationItemViewModel>
  ): Observable<BrowseType> =
      Observable.fromIterable(items)
          .filter(ClicksPickupDetailsFilter)
          .map(ClicksPickupDetailsCast)
          .flatMap(ClicksItemDetails)

}
