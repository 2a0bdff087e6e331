/*
 * Maps an emitted online cart to Unit, dropping the cart so only the emission signals
 * continuation.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitContinuePreferredStoreToUnitClosure : Function<IOnlineCart, Unit> {
    override fun apply(it: IOnlineCart) = Unit
}
