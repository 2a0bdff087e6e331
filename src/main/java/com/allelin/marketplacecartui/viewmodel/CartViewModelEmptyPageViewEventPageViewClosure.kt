package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.util.CartAnalyticsKey
import com.allelin.marketplacecartui.util.CartPageViewAnalyticsKey
import com.allelin.onlinecart.analytics.CartStatusAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent

import io.reactivex.functions.Function

internal object CartViewModelEmptyPageViewEventPageViewClosure : Function<Boolean, PcxAnalyticsComponent.PageView> {
    /**
     * The input flag is ignored; every emission yields the same empty cart page view with the cart
     * marked opened and shown as a static view.
     */
    override fun apply(it: Boolean) =
        PcxAnalyticsComponent.PageView(
            CartPageViewAnalyticsKey.EmptyCart,
            hashMapOf(
                CartAnalyticsKey.StaticCartView to true,
                CartAnalyticsKey.CartStatus to CartStatusAnalyticsKey.Opened.value
            ),
            true
        )
}
