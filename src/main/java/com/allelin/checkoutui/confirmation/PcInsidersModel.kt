/*
 * A shared single list item that turns calls to clicked() into events on a stream that observers
 * subscribe to.
 */
package com.allelin.checkoutui.confirmation

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object PcInsidersModel : OrderConfirmationModel() {

    private val clickSubject: PublishSubject<Unit> = PublishSubject.create()
    val clicked: Observable<Unit> = clickSubject.hide()

    fun clicked() {
        clickSubject.onNext(Unit)
    }
}
