/*
 * Holds one courier order's display data and relays UI events, item-details clicks and comment
 * edits, to subscribers through two publish subjects exposed read-only.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.Product
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Date

/**
 * Data-class equality and hashCode use only these constructor properties, so the subjects are
 * ignored, and changing cutOffTime alters the hash.
 */
data class OpenOrderCourierDetailsViewModel(
  val number: String,
  val location: String,
  val name: String?,
  val startTime: Date?,
  val endTime: Date?,
  val products: List<Product>,
  val comment: String,
  var cutOffTime: Date?
) : OpenOrderConfirmationItemViewModel() {

  /**
   * A PublishSubject replays nothing, so clicks sent before anyone subscribes are lost.
   */
  private val itemDetailsClickedSubject: PublishSubject<BrowseType> = PublishSubject.create()

  val itemDetailsClicked: Observable<BrowseType> =
      itemDetailsClickedSubject.hide()

  private val commentsSubject: PublishSubject<String> = PublishSubject.create()

  val updatedComments: Observable<String> =
      commentsSubject.hide()


  fun detailsClicked(type: BrowseType) {
    itemDetailsClickedSubject.onNext(type)
  }

  fun updateComments(note: String) {
    commentsSubject.onNext(note)
  }


}
