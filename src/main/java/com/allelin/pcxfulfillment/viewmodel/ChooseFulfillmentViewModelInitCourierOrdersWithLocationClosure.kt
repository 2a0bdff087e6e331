/*
 * Selects the cart's orders whose fulfillment type is courier and that carry a courier fulfillment
 * location id, keeping their original order.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitCourierOrdersWithLocationClosure : Function<IOnlineCart, List<Order>> {
    /**
     * An order with no courier block is dropped, because the safe call yields null for its
     * location id.
     */
    override fun apply(it: IOnlineCart) =
        it.orders.filter {
            (it.fulfillment.courier?.fulfillmentLocationId != null && it.fulfillment.type == FulfillmentType.courier)
        }
}
