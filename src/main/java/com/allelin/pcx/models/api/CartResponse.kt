/*
 * Cart snapshot with its customer and orders; the map keeps at most one aggregation per
 * OrderState.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal
import java.util.Date

data class CartResponse(
    val id: String,
    val modifiedTime: Date,
    val status: String,
    val bannerId: String,
    val customer: Customer,
    val orders: List<Order>,
    val minCartValue: BigDecimal,
    val orderAggregations: Map<OrderState, OrderAggregation>
)
