/*
 * Picks the first order in an online cart whose fulfillment type is courier and returns it wrapped
 * by the optional extension, as an RxJava Function for a map step.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.optional

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitCourierOrderClosure : Function<IOnlineCart, Optional<Order>> {
    /**
     * With no courier order or an empty list, firstOrNull yields null, and that null is what gets
     * wrapped.
     */
    override fun apply(it: IOnlineCart): Optional<Order> =
        it.orders.filter { it.fulfillment.type == FulfillmentType.courier }
            .firstOrNull()
            .optional
}
