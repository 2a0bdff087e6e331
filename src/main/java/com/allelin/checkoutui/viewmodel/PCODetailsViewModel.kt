/*
 * Holds the balance, estimated earnings, message resource and chosen points for the points details
 * item, and relays each points-row tap through a private subject seen as a read-only Observable.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.Unit

open class PCODetailsViewModel(
    val currentBalance: String,
    val estimatedPointsEarned: String,
    val messageResource: Int,
    val selectedPoints: String
) : CheckoutItemViewModel() {
    private val pcOptimumSubject: PublishSubject<Unit> = PublishSubject.create()
    val onPcOptimumClick: Observable<Unit> = pcOptimumSubject.hide()
    fun pcOptimumClicked() {
        pcOptimumSubject.onNext(Unit)
    }
}
