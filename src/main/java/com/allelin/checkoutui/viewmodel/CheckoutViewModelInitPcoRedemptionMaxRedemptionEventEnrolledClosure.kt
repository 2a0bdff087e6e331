package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitPcoRedemptionMaxRedemptionEventEnrolledClosure : Predicate<PCORedemption> {

    /**
     * Only enrolled users with redemption available pass.
     */
    override fun test(it: PCORedemption) = it.isUserEnrolled && it.available
}
