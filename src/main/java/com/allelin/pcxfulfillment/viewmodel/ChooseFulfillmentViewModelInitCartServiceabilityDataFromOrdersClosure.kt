/*
 * Turns a cart's order list into the serviceability state used when the screen starts. The first
 * courier order that has courier details supplies the postal code, fulfillment location id and
 * time window; otherwise the state stays Initial.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.Order
import com.allelin.onlinecart.FulfillmentType

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitCartServiceabilityDataFromOrdersClosure : Function<List<Order>, ServiceabilityData> {
    override fun apply(orders: List<Order>): ServiceabilityData {
        if (orders.isEmpty()) {
            return ServiceabilityData(ServiceabilityState.Initial)
        }

        // Orders of other types and courier orders without courier details are skipped, and when
        // several orders qualify only the first one is used.
        return orders
            .filter { it.fulfillment.type == FulfillmentType.courier }
            .filter { it.fulfillment.courier != null }
            .map { it.fulfillment.courier!! }
            .map {
                ServiceabilityData(
                    ServiceabilityState.Applied,
                    it.deliveryAddress?.postalCode,
                    it.fulfillmentLocationId,
                    it.timeWindow?.startTime,
                    it.timeWindow?.endTime
                )
            }
            .firstOrNull() ?: ServiceabilityData(ServiceabilityState.Initial)
    }
}
