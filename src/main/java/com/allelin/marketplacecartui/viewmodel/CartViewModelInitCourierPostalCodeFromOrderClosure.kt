package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.optional

import io.reactivex.functions.Function

/**
 * pull the postal code out of order
 */
internal object CartViewModelInitCourierPostalCodeFromOrderClosure : Function<Order, Optional<String>> {
    /**
     * Any missing courier, delivery address or postal code yields an empty Optional instead of
     * throwing.
     */
    override fun apply(it: Order): Optional<String> {
        return it.fulfillment.courier?.deliveryAddress?.postalCode.optional
    }
}
