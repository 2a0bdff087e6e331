/*
 * Maps an online cart to a cart error: a minimum-value error comes back only when some pickup
 * order has entries and the summed order subtotals fall short of the cart's minimum value;
 * otherwise the result is None.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.cart.requireMinimumCartValue
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object CartViewModelInitMinCartValueErrorClosure : Function<IOnlineCart, CartError> {
    override fun apply(onlineCart: IOnlineCart): CartError {
        // The minimum cart value only applies when a pickup order has entries.
        var hasPickupOrder = false
        for (order in onlineCart.orders) {
            // The flag stays true once any order qualifies, and orders with null or empty entries
            // never set it.
            hasPickupOrder = hasPickupOrder ||
                (!order.entries.isNullOrEmpty() && order.fulfillment.type == FulfillmentType.pickup)
        }

        // check total cart value.
        val totalCartValue = onlineCart.orderAggregations.values.map { it.subTotal ?: BigDecimal.ZERO }
            .fold(BigDecimal.ZERO) { initial, value -> initial.add(value) }
        val minimumCartValue = onlineCart.requireMinimumCartValue()

        // A total equal to the minimum passes. For example, with a minimum of 25 and subtotals of
        // 10, 12 and null (counted as zero), the total is 22, which gives an error if there is a
        // pickup order.
        return if (minimumCartValue > totalCartValue && hasPickupOrder) {
            val alertMessage =
                StringResourceAccessor(com.teldara.pcxcore.R.string.cart_alert_checkout_threshold_message)
            CartError.MinCartValueError(alertMessage, minimumCartValue.toString())
        } else {
            CartError.None
        }
    }
}
