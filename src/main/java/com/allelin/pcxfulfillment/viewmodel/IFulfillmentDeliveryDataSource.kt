/*
 * Contract exposing delivery-side user events as RxJava streams: postal code streams emit strings
 * or optionals, and click streams emit Unit. The two confirm methods each return a Boolean stream
 * built from their argument.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.pcxcore.Optional

import io.reactivex.Observable

import kotlin.Unit

interface IFulfillmentDeliveryDataSource {
    val getSubmittedPostalCode: Observable<String>
    val getContinueOnlineDeliveryClicked: Observable<Unit>
    val getContinuePreferredDeliveryClicked: Observable<String>
    val getChangePostalCodeClicked: Observable<Optional<String>>
    fun getConfirmItemChangesObservable(productNames: String): Observable<Boolean>
    fun getConfirmLockerExceeded(cart: IOnlineCart): Observable<Boolean>
    val getOnTabConfig: Observable<Unit>
    val getContinuePcxDeliveryClicked: Observable<Unit>
    /**
     * Unlike every other member, this returns no stream and no value.
     */
    fun showBookingChangeError()
}
