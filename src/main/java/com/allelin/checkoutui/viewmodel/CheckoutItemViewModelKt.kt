/*
 * Builds the checkout order-details row model from a cart order, choosing the fee that matches the
 * order's fulfillment type.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.formatCurrency

internal fun Order.toOrderItemModel(): OrderDetailsItemModel =
    OrderDetailsItemModel(
        fulfillmentType = fulfillment.type,
        numberOfItems = entries.size,
        subtotal = totals.subTotal.formatCurrency,
        fulfillmentFee = when (fulfillment.type) {
            // The fee is passed on unformatted, unlike the subtotal. With no else branch, this
            // when expression compiles only if it covers every FulfillmentType value.
            FulfillmentType.courier -> totals.totalCourierFee
            FulfillmentType.pickup -> totals.totalPickupFee
            FulfillmentType.delivery -> totals.totalShippingFee
        }
    )
