package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order

import io.reactivex.functions.Function

// Cut-off date of the pickup booking or courier time window, empty when unknown
internal object CartViewModelInitCutOffDateClosure : Function<Order, String> {
    /**
     * Any fulfillment type other than pickup or courier yields an empty string, as does a missing
     * booking, courier, window or date along either path.
     */
    override fun apply(it: Order) = if (it.fulfillment.type == FulfillmentType.pickup) {
        it.fulfillment.pickupBooking?.cutOffDate?.toString() ?: ""
    } else if (it.fulfillment.type == FulfillmentType.courier) {
        it.fulfillment.courier?.timeWindow?.cutOffDate?.toString() ?: ""
    } else {
        ""
    }
}
