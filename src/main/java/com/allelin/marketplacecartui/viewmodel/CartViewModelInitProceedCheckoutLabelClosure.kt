package com.allelin.marketplacecartui.viewmodel

import com.teldara.pcxcore.R

import io.reactivex.functions.Function

/**
 * Maps to the proceed-to-checkout label regardless of the Boolean.
 */
internal object CartViewModelInitProceedCheckoutLabelClosure : Function<Boolean, Int> {
    override fun apply(it: Boolean): Int = R.string.cart_proceed_checkout_CTA
}
