package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionPointsRedeemedEventSelectedPointsClosure : Function<PCORedemption, String> {

    /**
     * The selected points are already a string and are forwarded unchanged.
     */
    override fun apply(it: PCORedemption) = it.userSelectedPoints
}
