/*
 * Maps a pickup details view model to its item-details click stream, serving as the flatMap step
 * that merges clicks across pickup items.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ClicksItemDetails :
    Function<OpenOrderPickupDetailsViewModel, Observable<BrowseType>> {

  override fun apply(details: OpenOrderPickupDetailsViewModel): Observable<BrowseType> =
      details.itemDetailsClicked

}
