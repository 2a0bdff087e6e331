/*
 * Models one vendor order in a cart. Entries, vouchers, status and totals can be reassigned, while
 * grocery type, location id and total quantity are worked out once from the fulfillment and the
 * entries given at construction.
 */
package com.allelin.onlinecart

import com.allelin.cart.CartStatus
import java.math.BigDecimal
import java.util.Locale

open class Order(
    val internalOrderId: String?,
    val orderId: String?,
    entries: List<Entry>,
    val fulfillment: Fulfillment,
    val taxEntries: List<OrderTaxEntry>,
    val vendorId: String,
    val bringOwnBags: Boolean?,
    vouchers: List<Voucher>,
    status: CartStatus,
    totals: OrderTotals,
    val payment: String?
) {
    var entries: List<Entry> = entries
    var vouchers: List<Voucher> = vouchers
    var status: CartStatus = status
    var totals: OrderTotals = totals

    /**
     * Courier and pickup fulfillments count as grocery; all other types do not.
     */
    val isGrocery: Boolean =
        (fulfillment.type == FulfillmentType.courier || fulfillment.type == FulfillmentType.pickup)

    /**
     * Falls back to the lowercased fulfillment type name when the booking or its location id is
     * null, so a courier order without courier details yields "courier".
     */
    val locationId: String = when(fulfillment.type) {
        FulfillmentType.courier -> {
            fulfillment.courier?.fulfillmentLocationId ?: fulfillment.type.toString().lowercase(Locale.getDefault())
        }
        FulfillmentType.pickup -> {
            fulfillment.pickupBooking?.locationId ?: fulfillment.type.toString().lowercase(Locale.getDefault())
        }
        else -> {
            fulfillment.type.toString().lowercase(Locale.getDefault())
        }
    }

    // Computed once from the entries given at construction
    val totalQuantity: Double = when (fulfillment.type) {
        // Courier orders sum numberOfItems, counting null as zero; other types sum quantity.
        FulfillmentType.courier -> entries.sumOf { it.numberOfItems ?: BigDecimal.ZERO }.toDouble()
        else -> entries.sumOf { it.quantity }.toDouble()
    }

    companion object
}
