package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

/**
 * A checkout row whose profile details the user can change: the text-update choice and the
 * phone number entered.
 */
interface IProfileUpdateListener {
    val receiveTextUpdates: Observable<Boolean>
    val phoneClicked: Observable<String>
}
