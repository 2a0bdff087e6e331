package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.formatCurrency

internal fun Order.toOrderItemModel(): OrderDetailsItemModel =
    OrderDetailsItemModel(
        fulFillment = fulfillment.type,
        numOfitems = entries.size,
        totalOrders = totals.subTotal.formatCurrency,
        fees = when (fulfillment.type) {
            FulfillmentType.courier -> totals.totalCourierFee
            FulfillmentType.pickup -> totals.totalPickupFee
            FulfillmentType.delivery -> totals.totalShippingFee
        }
    )
