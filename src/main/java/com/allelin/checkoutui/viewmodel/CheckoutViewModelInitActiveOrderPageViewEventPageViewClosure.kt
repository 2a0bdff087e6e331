package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.analytics.CheckoutAnalyticsPageView
import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import io.reactivex.functions.Function

/**
 * Every response that reaches this function maps to the same page view, whatever its contents.
 */
internal object CheckoutViewModelInitActiveOrderPageViewEventPageViewClosure : Function<CompleteCheckoutResponse, PcxAnalyticsComponent.PageView> {
    override fun apply(it: CompleteCheckoutResponse): PcxAnalyticsComponent.PageView {
        return PcxAnalyticsComponent.PageView(CheckoutAnalyticsPageView.ActiveOrderScreen)
    }
}
