/*
 * Maps a PCORedemption to true only when the user is enrolled and it is available.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

internal object CheckoutViewModelInitUserInPCOClosure : Function<PCORedemption, Boolean> {

    override fun apply(it: PCORedemption): Boolean = it.isUserEnrolled && it.available
}
