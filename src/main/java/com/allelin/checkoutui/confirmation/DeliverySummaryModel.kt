/*
 * Delivery row model: exposes vendorUrl for display and, on clicked(), pushes an order-history
 * link to current clicked subscribers.
 */
package com.allelin.checkoutui.confirmation

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

data class DeliverySummaryModel(private val vendorUrl: String) : OrderConfirmationModel() {
    val formattedVendorUrl: String = vendorUrl
    private val clickedSubject = PublishSubject.create<String>()
    val clicked: Observable<String> = clickedSubject.hide()

    fun clicked() {
        clickedSubject.onNext("https://$vendorUrl/account/order-history")
    }
}
