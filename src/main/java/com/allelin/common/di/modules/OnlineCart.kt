package com.allelin.common.di.modules

import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.onlinecart.Customer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderAggregation
import com.allelin.onlinecart.OrderState
import java.math.BigDecimal
import java.util.Date

/**
 * Orders, id, status, minimum value, shopping mode and subtotal are mutable so the cart can be
 * updated in place; customer, aggregations and modified time are fixed.
 */
class OnlineCart(override var orders: List<Order>, override var id: String,
                 override var status: CartStatus, override var minimumCartValue: BigDecimal?,
                 override val customer: Customer, override val orderAggregations: Map<OrderState, OrderAggregation>,
                 override val modifiedTime: Date, override var shoppingMode: ICart.ShoppingMode,
                 override var subTotal: BigDecimal?) : IOnlineCart {
    /**
     * The empty companion object lets extension functions such as factories be declared as
     * OnlineCart.from(...).
     */
    companion object
}
