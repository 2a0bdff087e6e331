/*
 * Streams a checkout screen's place-order taps, a single warning-visibility flag and pairs of
 * warning strings.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

interface ICheckoutDataSource {
    val placeOrderClicked: Observable<Unit>

    val showWarning: Single<Boolean>

    val warningText: Observable<Pair<String, String>>
}
