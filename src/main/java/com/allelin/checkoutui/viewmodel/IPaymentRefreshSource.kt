/*
 * Declares a single Observable of LifeCycleEvent values for implementers to expose.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

import teldara.rx_and_view_controller.LifeCycleEvent

interface IPaymentRefreshSource {
    val refreshPaymentObservable: Observable<LifeCycleEvent>

}
