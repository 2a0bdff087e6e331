package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutStatusPointsAvailable
import com.allelin.pcxcore.formatNumber

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionPointsAvailableEventPropertyClosure :
    Function<Int, PcxAnalyticsComponent.GlobalContextProperty> {

    /**
     * Formats the count through BigDecimal for display, so the property holds formatted text
     * rather than a raw integer. Zero is formatted too.
     */
    override fun apply(it: Int) = PcxAnalyticsComponent.GlobalContextProperty(
        PcxPCOCheckoutStatusPointsAvailable.PointsAvailable,
        it.toBigDecimal().formatNumber
    )
}
