package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

/**
 * Ignores the cart and returns the captured checkout response.
 */
internal class CheckoutViewModelInitCheckoutSuccessfulResponseClosure(private val response: CompleteCheckoutResponse) : Function<IOnlineCart, CompleteCheckoutResponse> {

    override fun apply(t: IOnlineCart): CompleteCheckoutResponse = response
}
