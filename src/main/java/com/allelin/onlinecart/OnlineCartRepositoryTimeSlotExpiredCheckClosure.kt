/*
 * Flags when a cart loses its booked time slot while keeping the same location. Used as a running
 * accumulator, the pair it returns carries the latest cart forward as the next call's previous
 * cart, so each cart is compared with the one before it.
 */
package com.allelin.onlinecart

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.analytics.getDeliveryBookingLocationId
import com.allelin.onlinecart.analytics.getDeliveryFulfillmentTime
import com.allelin.onlinecart.analytics.getPickUpBookingLocationId
import com.allelin.onlinecart.analytics.getPickupFulfillmentTime
import io.reactivex.functions.BiFunction

/**
 * Pairs the new cart with whether its delivery or pickup time slot was dropped
 * while the location stayed the same.
 */
internal object OnlineCartRepositoryTimeSlotExpiredCheckClosure :
    BiFunction<Pair<IOnlineCart?, Boolean>, IOnlineCart, Pair<IOnlineCart?, Boolean>> {
    override fun apply(previous: Pair<IOnlineCart?, Boolean>, newCart: IOnlineCart): Pair<IOnlineCart?, Boolean> {
        val oldCart = previous.first
        // With no earlier cart there is nothing to compare, so the first cart is never flagged.
        return if (oldCart == null) {
            Pair(newCart, false)
        } else {
            val previousDeliveryLocation = oldCart.getDeliveryBookingLocationId()
            val previousDeliveryTimeSlot = oldCart.getDeliveryFulfillmentTime()
            val previousPickupLocation = oldCart.getPickUpBookingLocationId()
            val previousPickupTimeSlot = oldCart.getPickupFulfillmentTime()

            val deliveryLocation = newCart.getDeliveryBookingLocationId()
            val deliveryTimeSlot = newCart.getDeliveryFulfillmentTime()
            val pickupLocation = newCart.getPickUpBookingLocationId()
            val pickupTimeSlot = newCart.getPickupFulfillmentTime()

            // Only the first grocery order's status counts; with no grocery order this is null and
            // the flag stays false.
            val cartStatus = newCart.orders.filter { order -> order.isGrocery }.firstOrNull()?.status

            // True only for the same cart id with an OPEN grocery order where delivery kept its
            // non-null location but its slot went from non-null to null, or pickup kept its
            // location but its slot went from non-blank to null or blank.
            Pair(
                newCart,
                oldCart.id == newCart.id && (cartStatus == CartStatus.OPEN && previousDeliveryLocation != null && previousDeliveryLocation == deliveryLocation && previousDeliveryTimeSlot != null && deliveryTimeSlot == null
                    || cartStatus == CartStatus.OPEN && previousPickupLocation != null && previousPickupLocation == pickupLocation && !previousPickupTimeSlot.isNullOrBlank() && pickupTimeSlot.isNullOrBlank())
            )
        }
    }
}
