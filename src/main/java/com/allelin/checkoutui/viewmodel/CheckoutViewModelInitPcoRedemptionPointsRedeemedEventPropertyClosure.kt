package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutStatusPointsRedeemed

import io.reactivex.functions.Function

internal object CheckoutViewModelInitPcoRedemptionPointsRedeemedEventPropertyClosure :
    Function<String, PcxAnalyticsComponent.GlobalContextProperty> {

    /**
     * Uses the selected-points string as given, without reformatting. It is not formatted like the
     * points-available value.
     */
    override fun apply(it: String) = PcxAnalyticsComponent.GlobalContextProperty(
        PcxPCOCheckoutStatusPointsRedeemed.PointsRedeemed,
        it
    )
}
