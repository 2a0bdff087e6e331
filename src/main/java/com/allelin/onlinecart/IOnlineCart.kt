package com.allelin.onlinecart

import com.allelin.cart.ICart
import java.util.Date

/**
 * Interface that defines the Cart expected behavior between
 * the clients (ULP Implementation) and the Library.
 */
interface IOnlineCart : ICart {

    /** Aggregations per OrderState */
    val orderAggregations: Map<OrderState, OrderAggregation>

    /** Orders in the cart */
    var orders: List<Order>

    /** returns the information of the current customer*/
    val customer: Customer

    /** date time the cart was last modified */
    val modifiedTime: Date
}
