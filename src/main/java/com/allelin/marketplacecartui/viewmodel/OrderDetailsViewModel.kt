package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.R
import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderAggregation
import com.allelin.onlinecart.OrderState
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.formatCurrencyFlipPositiveToNegative
import com.allelin.pcxcore.formatStandardShippingFeeText
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import java.math.BigDecimal

/**
 * The cart drawer's order summary: grocery (pickup or courier) and marketplace delivery
 * subtotals and fees, savings, tax, promotions, points and the estimated total, worked out from
 * the cart's orders and order aggregations.
 */
class OrderDetailsViewModel(
    orderAggregations: Map<OrderState, OrderAggregation>,
    orders: List<Order>,
    standardShippingOption: CartShippingOption?
) {
    private val groceryOrders = orders.filter { it.isGrocery }
    private val deliveryOrders = orders.filter { it.fulfillment.type == FulfillmentType.delivery }

    /**
     * Courier when any grocery order is delivered by courier, otherwise pickup.
     */
    private val groceryFulfillmentType =
        if (groceryOrders.any { it.fulfillment.type == FulfillmentType.courier }) FulfillmentType.courier else FulfillmentType.pickup

    val hasGroceryOrders: Boolean = groceryOrders.isNotEmpty()
    val hasDeliveryOrders: Boolean = deliveryOrders.isNotEmpty()

    /**
     * Sums over every aggregation; an empty map gives zero.
     */
    val estimatedTotal: String = orderAggregations.values.sumAmounts { it.totalPrice }.formatCurrency

    val tax: String = orderAggregations.values.sumAmounts { it.totalTax }.formatCurrency

    val pcOptimumPointsEarned: String = orderAggregations.values.sumAmounts { it.totalLoyaltyPoints }.toInt().toString()

    val groceryTitle: StringResourceAccessor = StringResourceAccessor(
        if (groceryFulfillmentType == FulfillmentType.courier) R.string.cart_section_header_delivery_items else R.string.cart_section_header_pickup_items
    )

    /**
     * Weighted products count as one item each, as in the cart drawer's section headers.
     */
    val numberOfGroceryItems: String? =
        if (hasGroceryOrders) groceryOrders.sumOf { it.groceryEntries.sumQuantity }.toString() else null

    val grocerySubtotal: String = groceryOrders.sumAmounts { it.totals.subTotal }.formatCurrency

    val fulfillmentFeeTitle: StringResourceAccessor = StringResourceAccessor(
        if (groceryFulfillmentType == FulfillmentType.courier) R.string.checkout_summary_label_GroceryCourier_fee else R.string.checkout_summary_label_pickup_fee
    )

    val fulfillmentFee: String = groceryOrders.sumAmounts {
        if (it.fulfillment.type == FulfillmentType.courier) it.totals.totalCourierFee else it.totals.totalPickupFee
    }.formatCurrency

    private val totalSavings: BigDecimal = groceryOrders.sumAmounts { it.totals.totalDiscounts }

    val showSavings: Boolean = totalSavings > BigDecimal.ZERO
    val savings: String = totalSavings.formatCurrencyFlipPositiveToNegative

    val numberOfDeliveryItems: String? =
        if (hasDeliveryOrders) deliveryOrders.sumOf { it.marketplaceEntries.sumQuantity }.toString() else null

    private val deliverySubtotalValue: BigDecimal = deliveryOrders.sumAmounts { it.totals.subTotal }

    val deliverySubtotal: String = deliverySubtotalValue.formatCurrency

    /**
     * The shipping fee charged, as the open aggregation gives it ("FREE" when zero), as checkout
     * shows it; without one, the standard shipping cost for the marketplace subtotal ("FREE" past
     * the cut-off), empty when there is no standard shipping option.
     */
    val deliveryFee: String = orderAggregations[OrderState.open]?.totalShippingFee?.let {
        if (it.signum() == 0) "FREE" else it.formatCurrency
    } ?: standardShippingOption?.let {
        deliverySubtotalValue.formatStandardShippingFeeText(it.cutOffCost, it.preCutOffShippingCost, it.postCutOffShippingCost)
    } ?: ""

    private val totalPromoDiscount: BigDecimal = orders
        .flatMap { it.vouchers }
        .distinctBy { it.code }
        .sumAmounts { it.appliedDiscount }

    val hasPromotion: Boolean = totalPromoDiscount > BigDecimal.ZERO
    val formattedTotalPromoDiscount: String = totalPromoDiscount.formatCurrencyFlipPositiveToNegative

    /**
     * Item headers only help when both a grocery and a marketplace section are shown.
     */
    fun shouldShowItemTitle(): Boolean = hasGroceryOrders && hasDeliveryOrders

    private fun <T> Iterable<T>.sumAmounts(selector: (T) -> BigDecimal?): BigDecimal =
        fold(BigDecimal.ZERO) { acc, item -> acc + (selector(item) ?: BigDecimal.ZERO) }
}
