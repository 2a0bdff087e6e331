/*
 * Declares streams for taps on the phone number, location and time slot.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

interface IPickupDetailsDatasource {
    val phoneNumberClicked: Observable<Unit>

    val locationClicked: Observable<Unit>

    val timeSlotClicked: Observable<Unit>
}
