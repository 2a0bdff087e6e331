/*
 * Turns a list of orders into a cart error by checking only the first order, which gives the
 * capacity warning when that order's total quantity is above its courier's item limit; otherwise
 * it gives no error.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.Order
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

/**
 * If the delivery limit is exceeded then map to the delivery limit exceeded error.
 */
internal object CartViewModelInitDeliveryLimitExceededOnLoadClosure : Function<List<Order>, CartError> {
    override fun apply(orders: List<Order>): CartError {
        val order = orders.firstOrNull() ?: return CartError.None
        val courier = order.fulfillment.courier ?: return CartError.None
        // The check is strictly greater, so 10 items with a limit of 10 gives None and 11 gives
        // the warning.
        val hasExceededItemsLimit = order.totalQuantity > courier.maxItemsAllowed
        return if (hasExceededItemsLimit) {
            CartError.DeliveryLimitExceededError(StringResourceAccessor(com.teldara.pcxcore.R.string.cart_alert_checkout_grocery_courier_cart_capacity_exceeded_warning))
        } else {
            CartError.None
        }
    }
}
