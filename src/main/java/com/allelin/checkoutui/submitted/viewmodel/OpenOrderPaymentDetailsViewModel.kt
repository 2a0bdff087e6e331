/*
 * Carries the card and promo codes for a submitted order's payment section, and reports
 * payment-info taps as a read-only stream. promoError starts null and may be reassigned later.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.viewmodel.PromoCode
import com.allelin.paymentservice.interfaces.IPaymentCard

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OpenOrderPaymentDetailsViewModel(
    val card: IPaymentCard?,
    val promotionCodes: List<PromoCode>,
    var promoError: Int? = null
) : OpenOrderConfirmationItemViewModel() {
    private val paymentInfoClickedSubject = PublishSubject.create<Unit>()
    val paymentInfoClicked: Observable<Unit> = paymentInfoClickedSubject.hide()

    fun onPaymentInfoClicked() {
        paymentInfoClickedSubject.onNext(Unit)
    }
}
