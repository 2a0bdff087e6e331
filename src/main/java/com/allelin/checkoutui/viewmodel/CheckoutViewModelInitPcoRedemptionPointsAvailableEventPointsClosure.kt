package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionPointsAvailableEventPointsClosure : Function<PCORedemption, Int> {

    /**
     * Reads the raw integer balance; formatting happens in the next step.
     */
    override fun apply(it: PCORedemption) = it.userAvailablePoints
}
