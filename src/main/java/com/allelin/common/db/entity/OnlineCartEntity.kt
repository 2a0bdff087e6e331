package com.allelin.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.common.di.modules.OnlineCart
import com.allelin.onlinecart.Customer
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.OnlineCartEntityEntry
import com.allelin.onlinecart.OnlineCartEntityOrder
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderAggregation
import com.allelin.onlinecart.OrderState
import java.math.BigDecimal
import java.util.Date

/**
 * The stored online cart: one row, key [DB_ID]. The orders are kept as their storable form
 * ([entityOrders]), the customer and the open/live aggregations as plain columns; the cart-facing
 * [orders], [customer] and [orderAggregations] are built from them.
 */
@Entity(tableName = "OnlineCartEntity")
class OnlineCartEntity : IOnlineCart {

    @PrimaryKey
    @ColumnInfo(name = "id")
    var _dbId: String = DB_ID

    @ColumnInfo(name = "cartId")
    override var id: String = ""

    var entityOrders: List<OnlineCartEntityOrder> = listOf()
    override var minimumCartValue: BigDecimal? = null
    override var status: CartStatus = CartStatus.OPEN
    override var shoppingMode: ICart.ShoppingMode = ICart.ShoppingMode.CLICK_COLLECT
    override var modifiedTime: Date = Date()
    var paymentToken: String? = null
    var customerPcid: String? = null
    var customerName: String? = null
    var customerEmail: String? = null
    override var subTotal: BigDecimal? = null

    var openOrderSubTotal: BigDecimal? = null
    var openOrderTotalDiscounts: BigDecimal? = null
    var openOrderTotalPrice: BigDecimal? = null
    var openOrderTotalTax: BigDecimal? = null
    var openOrderTotalShippingFee: BigDecimal? = null
    var openOrderTotalPickupFee: BigDecimal? = null
    var openOrderLoyaltyPoints: BigDecimal? = null
    var openOrderAdditionalFees: BigDecimal? = null
    var openOrderTotalCourierFee: BigDecimal? = null

    var liveOrderSubTotal: BigDecimal? = null
    var liveOrderTotalDiscounts: BigDecimal? = null
    var liveOrderTotalPrice: BigDecimal? = null
    var liveOrderTotalTax: BigDecimal? = null
    var liveOrderTotalShippingFee: BigDecimal? = null
    var liveOrderTotalPickupFee: BigDecimal? = null
    var liveOrderLoyaltyPoints: BigDecimal? = null
    var liveOrderAdditionalFees: BigDecimal? = null
    var liveOrderTotalCourierFee: BigDecimal? = null

    override var orders: List<Order>
        get() = entityOrders.map { it.toOrder() }
        set(value) {
            entityOrders = value.map { it.toEntityOrder() }
        }

    override val customer: Customer
        get() = Customer(customerPcid ?: "", customerName, customerEmail)

    override val orderAggregations: Map<OrderState, OrderAggregation>
        get() = mapOf(
            OrderState.open to OrderAggregation(openOrderSubTotal, openOrderTotalDiscounts, openOrderTotalPrice,
                openOrderTotalTax, openOrderTotalShippingFee, openOrderTotalPickupFee, openOrderLoyaltyPoints,
                openOrderAdditionalFees, openOrderTotalCourierFee),
            OrderState.live to OrderAggregation(liveOrderSubTotal, liveOrderTotalDiscounts, liveOrderTotalPrice,
                liveOrderTotalTax, liveOrderTotalShippingFee, liveOrderTotalPickupFee, liveOrderLoyaltyPoints,
                liveOrderAdditionalFees, liveOrderTotalCourierFee)
        )

    companion object {
        /** Key of the one stored cart row. */
        const val DB_ID = "0"

        fun from(cart: OnlineCart): OnlineCartEntity = OnlineCartEntity().apply {
            id = cart.id
            orders = cart.orders
            minimumCartValue = cart.minimumCartValue
            status = cart.status
            shoppingMode = cart.shoppingMode
            modifiedTime = cart.modifiedTime
            subTotal = cart.subTotal
            customerPcid = cart.customer.pcid
            customerName = cart.customer.name
            customerEmail = cart.customer.email
            cart.orderAggregations[OrderState.open]?.let {
                openOrderSubTotal = it.subTotal
                openOrderTotalDiscounts = it.totalDiscounts
                openOrderTotalPrice = it.totalPrice
                openOrderTotalTax = it.totalTax
                openOrderTotalShippingFee = it.totalShippingFee
                openOrderTotalPickupFee = it.totalPickupFee
                openOrderLoyaltyPoints = it.totalLoyaltyPoints
                openOrderAdditionalFees = it.additionalFees
                openOrderTotalCourierFee = it.totalCourierFee
            }
            cart.orderAggregations[OrderState.live]?.let {
                liveOrderSubTotal = it.subTotal
                liveOrderTotalDiscounts = it.totalDiscounts
                liveOrderTotalPrice = it.totalPrice
                liveOrderTotalTax = it.totalTax
                liveOrderTotalShippingFee = it.totalShippingFee
                liveOrderTotalPickupFee = it.totalPickupFee
                liveOrderLoyaltyPoints = it.totalLoyaltyPoints
                liveOrderAdditionalFees = it.additionalFees
                liveOrderTotalCourierFee = it.totalCourierFee
            }
        }
    }
}

private fun Order.toEntityOrder() = OnlineCartEntityOrder(internalOrderId, orderId, entries.map { it.toEntityEntry() },
    fulfillment, taxEntries, vendorId, bringOwnBags, vouchers, status, totals, payment)

private fun OnlineCartEntityOrder.toOrder() = Order(internalOrderId, orderId, entries.map { it.toEntry() },
    fulfillment, taxEntries, vendorId, bringOwnBags, vouchers, status, totals, payment)

private fun Entry.toEntityEntry() = OnlineCartEntityEntry(
    quantity = quantity,
    groceryOffer = offer as? GroceryOffer,
    marketplaceOffer = offer as? MarketplaceOffer,
    totalRegularPrice = totalRegularPrice,
    totalSalePrice = totalSalePrice,
    salePrice = salePrice,
    modified = modified,
    substitutionPreferences = substitutionPreferences,
    creationDate = creationTime
)

/**
 * The stored entry keeps no pack count, so the entry comes back without one; an entry stored
 * without a creation date gets the time it is read.
 */
private fun OnlineCartEntityEntry.toEntry() = Entry(
    quantity = quantity,
    numberOfItems = null,
    offer = groceryOffer ?: marketplaceOffer!!,
    totalRegularPrice = totalRegularPrice,
    totalSalePrice = totalSalePrice,
    salePrice = salePrice,
    modified = modified,
    substitutionPreferences = substitutionPreferences,
    creationTime = creationDate ?: Date()
)
