/*
 * Presents one IShippingAddress as a list row. Display strings are computed once from the backing
 * address when the row is built. select() and editClicked() push events onto private
 * PublishSubjects, which are exposed read-only through hide(). select() emits the row itself,
 * while editClicked() emits only the backing address. Subscribers receive only events sent after
 * they subscribe.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

data class ShippingAddressViewModel(
        val isSelected: Boolean,
        val isFirst: Boolean,
        val isLast: Boolean,
        internal val backingShippingAddress: IShippingAddress,
        val isEnabled: Boolean
) : SelectShippingAddressModel() {

  val id = backingShippingAddress.id

  val primary = backingShippingAddress.default

  val userName = "${backingShippingAddress.firstName} ${backingShippingAddress.lastName}"

  val addressLine1 = backingShippingAddress.streetAddress

  /**
   * For example, city Springfield, region IL and postal code 62701 give "Springfield, IL 62701".
   */
  val addressLine2 = "${backingShippingAddress.city}, ${backingShippingAddress.region} ${backingShippingAddress.postalCode}"

  val addressLine3 = backingShippingAddress.country

  private val selectedSubject: PublishSubject<ShippingAddressViewModel> = PublishSubject.create()

  val selected: Observable<ShippingAddressViewModel> = selectedSubject.hide()

  private val editClickedSubject: PublishSubject<IShippingAddress> = PublishSubject.create()

  val editClicked: Observable<IShippingAddress> = editClickedSubject.hide()

  fun select() {

    selectedSubject.onNext(this)

  }

  fun editClicked() {

    editClickedSubject.onNext(backingShippingAddress)

  }

}
