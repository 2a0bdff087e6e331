/*
 * Builds the points-redemption details view model for checkout from redemption settings and the
 * cart. It returns null when redemption is unavailable, the user is not enrolled or the store is
 * ineligible. The logic lives in a default interface method, so implementers inherit it.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.R
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.exhaustive
import com.allelin.pcxcore.formatNumber
import java.math.BigDecimal

interface PcoViewModelFactory {
    fun build(pcoDetails: PCORedemption, onlineCart: IOnlineCart): PCODetailsViewModel? {
        // Uses the pickup location of the first grocery order. With no grocery order or no pickup
        // booking, the key searched for is null.
        val isStoreIdEligible =
                pcoDetails.storeIds.contains(
                        onlineCart.orders.filter { it.isGrocery }
                                .map { it.fulfillment.pickupBooking?.locationId }
                                .firstOrNull()
                )

        if (!pcoDetails.available || !pcoDetails.isUserEnrolled || !isStoreIdEligible) {
            return null
        }

        // True when any grocery order qualifies: pickup needs a start time, courier counts when
        // its window start equals its end or no window exists, and delivery never counts.
        val timeslotSelected: Boolean = onlineCart.orders
                .asSequence()
                .filter { it.isGrocery }
                .map {
                    when (it.fulfillment.type) {
                        FulfillmentType.pickup -> it.fulfillment.pickupBooking?.pickupStartTime != null
                        FulfillmentType.courier -> it.fulfillment.courier?.timeWindow?.run { startTime == endTime } ?: true
                        FulfillmentType.delivery -> false
                    }.exhaustive
                }
                .filter { it }
                .firstOrNull() ?: false

        val userAvailable = pcoDetails.userAvailablePoints.toBigDecimal().formatNumber
        // Sums totalLoyaltyPoints over all order aggregations, so 100 and 250 give 350 before
        // formatting. Otherwise the field shows a dash.
        val userSelected = if (timeslotSelected) {
            onlineCart.orderAggregations.values.map { it.totalLoyaltyPoints }.fold(BigDecimal.ZERO, BigDecimal::add).formatNumber
        } else "-"
        val noteResourceId = if (timeslotSelected) R.string.checkout_pco_details_timeslot_note
        else R.string.checkout_pco_details_no_timeslot_note

        return PCODetailsViewModel(
                userAvailable,
                userSelected,
                noteResourceId,
                pcoDetails.userSelectedPoints
        )
    }
}
