package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.IOnlineCart

import kotlin.jvm.internal.Lambda

/**
 * Requests opening the add shipping address screen.
 */
internal class CheckoutViewModelInitInlinedCombineLatestAddShippingAddressLambda(
    val onlineCart: IOnlineCart,
    val shippingOptions: List<CartShippingOption>,
    val combineLatest: InitCheckoutItemsCombiner
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Emits true on each call; onlineCart and shippingOptions are captured but unused here.
     */
    override operator fun invoke() {
        combineLatest.viewModel.openAddShippingAddressSubject.onNext(true)
    }
}
