/*
 * Singleton relaying add-address clicks: each addShippingAddressClicked() call emits one Unit that
 * subscribers see as a read-only stream.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object AddAddressViewModel : SelectShippingAddressModel() {
    /**
     * PublishSubject gives subscribers only the clicks emitted after they subscribe.
     */
    private val addClickedSubject = PublishSubject.create<Unit>()
    val addShippingAddressClicked: Observable<Unit> = addClickedSubject.hide()

    fun addShippingAddressClicked() {
        addClickedSubject.onNext(Unit)
    }

}
