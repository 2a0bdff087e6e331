/*
 * Holds card text, promo codes and a mutable promo error for the payment details item, relaying
 * each card tap's Boolean through a private subject.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PaymentDetailsViewModel(
    val cardInfo: String,
    val promotionCodes: List<PromoCode>,
    error:Int? = null
) : CheckoutItemViewModel() {

    /**
     * Starts as the constructor argument, null by default, and can be reassigned later.
     */
    var promoError=error

    private val paymentCardClickedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val paymentCardClicked: Observable<Boolean> = paymentCardClickedSubject.hide()

    fun paymentClicked(click:Boolean) {
        paymentCardClickedSubject.onNext(click)
    }
}
