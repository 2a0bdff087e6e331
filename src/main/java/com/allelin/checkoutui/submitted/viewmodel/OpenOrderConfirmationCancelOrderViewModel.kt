/*
 * Turns a cancel-order click into an event with no payload on cancelOrderClicked.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OpenOrderConfirmationCancelOrderViewModel : OpenOrderConfirmationItemViewModel() {

    private val cancelOrderClickedSubject = PublishSubject.create<Unit>()
    /**
     * hide() exposes only the Observable side, so subscribers cannot emit clicks themselves.
     */
    val cancelOrderClicked: Observable<Unit> = cancelOrderClickedSubject.hide()

    fun cancelOrder() {
        cancelOrderClickedSubject.onNext(Unit)
    }
}
