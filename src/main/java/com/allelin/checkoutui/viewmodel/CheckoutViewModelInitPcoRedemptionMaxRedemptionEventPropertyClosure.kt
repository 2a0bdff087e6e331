package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutMaxRedemptionAvailable

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionMaxRedemptionEventPropertyClosure :
    Function<String, PcxAnalyticsComponent.GlobalContextProperty> {

    /**
     * Passes the string through unchanged as the max redemption value. No formatting or parsing is
     * done, so an empty string is sent as is.
     */
    override fun apply(it: String) = PcxAnalyticsComponent.GlobalContextProperty(
        PcxPCOCheckoutMaxRedemptionAvailable.MaxRedemption,
        it
    )
}
