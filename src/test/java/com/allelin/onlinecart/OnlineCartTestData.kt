package com.allelin.onlinecart

import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.discovery.repository.DeliveryFulfillment
import com.allelin.discovery.repository.DeliveryOffer
import com.allelin.discovery.repository.RateType
import java.math.BigDecimal
import java.util.Date
import com.allelin.discovery.repository.FulfillmentType as RepositoryFulfillmentType

internal class TestCart(
    override var orders: List<Order>,
    override var id: String = "cart-1",
    override val modifiedTime: Date = Date(0)
) : IOnlineCart {
    override val status = CartStatus.OPEN
    override val minimumCartValue: BigDecimal? = null
    override val shoppingMode = ICart.ShoppingMode.CLICK_COLLECT
    override val subTotal: BigDecimal? = null
    override val customer = Customer("pcid", "Ann", "ann@example.com")
    override val orderAggregations: Map<OrderState, OrderAggregation> = emptyMap()
}

internal fun groceryEntry(id: String, quantity: Int, modified: Boolean = false) = Entry(
    quantity, null,
    GroceryOffer(id, BigDecimal("2.00"), interval = 1, sellingQuantity = 1, fulfillmentMethods = listOf(FulfillmentType.pickup)),
    BigDecimal("2.00").multiply(quantity.toBigDecimal()), null, null, modified, null, Date(0)
)

internal fun marketplaceEntry(id: String, quantity: Int, totalSalePrice: BigDecimal?) = Entry(
    quantity, quantity.toBigDecimal(),
    MarketplaceOffer(1, "Brand", null, "Lamp", DeliveryOffer(id, "prod-$id", "v", "seller", "t", "Seller", "active",
        BigDecimal.TEN, null, null, null, null, null,
        DeliveryFulfillment(RepositoryFulfillmentType.delivery, 2, "", "", "", "", RateType.fixed, emptyList())), null),
    BigDecimal.TEN, totalSalePrice, null, false, null, Date(0)
)

internal fun order(type: FulfillmentType, vararg entries: Entry) = Order(
    "internal-$type", "order-$type", entries.toList(), Fulfillment(type), emptyList(), "vendor", null, emptyList(),
    CartStatus.OPEN, OrderTotals(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO),
    null
)
