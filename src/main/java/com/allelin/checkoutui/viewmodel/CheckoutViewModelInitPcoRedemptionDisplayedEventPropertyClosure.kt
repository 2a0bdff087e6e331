package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutKey
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutStatus

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionDisplayedEventPropertyClosure :
    Function<Boolean, PcxAnalyticsComponent.GlobalContextProperty> {

    /**
     * Ignores the incoming flag and always builds the status property with the Displayed key
     * value. Which flags reach here depends only on the upstream filter.
     */
    override fun apply(it: Boolean) = PcxAnalyticsComponent.GlobalContextProperty(
        PcxPCOCheckoutStatus.Status,
        PcxPCOCheckoutKey.Displayed.value
    )
}
