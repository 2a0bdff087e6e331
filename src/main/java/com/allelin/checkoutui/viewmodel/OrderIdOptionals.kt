package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.optional
import io.reactivex.functions.Function

/**
 * One entry per order, in cart order, so index 0 belongs to the first order; each id is wrapped by
 * .optional.
 */
internal object OrderIdOptionals : Function<IOnlineCart, List<Optional<String>>> {
    override fun apply(it: IOnlineCart): List<Optional<String>> {
        return it.orders.map {
            it.orderId.optional
        }
    }
}
