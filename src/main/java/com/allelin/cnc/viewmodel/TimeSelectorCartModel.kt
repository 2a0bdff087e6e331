/*
 * Builds a view model holding an order's booking start and end times, taken from the pickup
 * booking or the courier time window depending on the order's fulfillment type.
 */
package com.allelin.cnc.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order

import java.io.InvalidObjectException
import java.util.Date

/**
 * Start and end time of an order's pickup or courier booking.
 */
data class TimeSelectorCartModel(
    val startTime: Date?,
    val endTime: Date?,
    val fulfillmentType: FulfillmentType
) {
    companion object {

        /**
         * Either time is null when the pickup booking, courier or its time window is absent.
         */
        @JvmStatic
        fun from(order: Order): TimeSelectorCartModel {
            return when (order.fulfillment.type) {
                FulfillmentType.pickup -> TimeSelectorCartModel(
                    startTime = order.fulfillment.pickupBooking?.pickupStartTime,
                    endTime = order.fulfillment.pickupBooking?.pickupEndTime,
                    fulfillmentType = order.fulfillment.type
                )

                FulfillmentType.courier -> TimeSelectorCartModel(
                    startTime = order.fulfillment.courier?.timeWindow?.startTime,
                    endTime = order.fulfillment.courier?.timeWindow?.endTime,
                    fulfillmentType = order.fulfillment.type
                )

                // Callers may pass only pickup or courier orders, because a delivery order throws
                // instead of yielding a model.
                FulfillmentType.delivery -> throw InvalidObjectException("Order must be a grocery order to drive TimeSelectorCartModel")
            }
        }
    }
}
