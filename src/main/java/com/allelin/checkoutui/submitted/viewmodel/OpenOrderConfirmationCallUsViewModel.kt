/*
 * Turns a call-store click into a callStoreClicked event that carries phoneNumber.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OpenOrderConfirmationCallUsViewModel(val phoneNumber: String) : OpenOrderConfirmationItemViewModel() {

    private val callStoreClickedSubject = PublishSubject.create<String>()
    val callStoreClicked: Observable<String> = callStoreClickedSubject.hide()

    fun callStore() {
        // PublishSubject delivers only to current subscribers, so earlier clicks are not replayed
        // to later ones.
        callStoreClickedSubject.onNext(phoneNumber)
    }
}
