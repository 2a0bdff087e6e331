package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutKey
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutStatus

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionNotDisplayedEventPropertyClosure :
    Function<Boolean, PcxAnalyticsComponent.GlobalContextProperty> {

    /**
     * Ignores the incoming flag and always builds the status property with the Hidden key value.
     * It emits only when the upstream filter lets a value through.
     */
    override fun apply(it: Boolean) = PcxAnalyticsComponent.GlobalContextProperty(
        PcxPCOCheckoutStatus.Status,
        PcxPCOCheckoutKey.Hidden.value
    )
}
