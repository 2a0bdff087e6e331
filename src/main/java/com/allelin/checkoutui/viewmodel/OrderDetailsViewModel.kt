/*
 * Carries order totals, vouchers and points for the order details item and turns taps on the
 * estimated total and points rows into streams. Each tap method pushes Unit through a private
 * subject that observers reach only through its hidden Observable.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.Pair
import kotlin.Unit

class OrderDetailsViewModel(
    val groceryItem: OrderDetailsItemModel?,
    val marketplaceItem: OrderDetailsItemModel?,
    val tax: String,
    val voucherList: List<Pair<String, String>>,
    val estimatedTotal: String,
    val pcoPoints: String
) : CheckoutItemViewModel() {

    /**
     * True only when both groups exist and each has at least one item, so one missing or empty
     * group gives false.
     */
    val shouldShowItemTitle: Boolean =
        groceryItem != null &&
        groceryItem.numberOfItems > 0 &&
        marketplaceItem != null &&
        marketplaceItem.numberOfItems > 0

    /**
     * A publish subject keeps no value, so a tap before anyone subscribes is lost.
     */
    private val estimatedTotalSubject: PublishSubject<Unit> = PublishSubject.create()
    val onEstimatedTotalClick: Observable<Unit> = estimatedTotalSubject.hide()
    fun estimatedTotalClicked() {
        estimatedTotalSubject.onNext(Unit)
    }

    private val pcOptimumSubject: PublishSubject<Unit> = PublishSubject.create()
    val onPcOptimumClick: Observable<Unit> = pcOptimumSubject.hide()
    fun pcOptimumClicked() {
        pcOptimumSubject.onNext(Unit)
    }

}
