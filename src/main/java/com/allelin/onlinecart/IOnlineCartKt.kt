@file:JvmName("IOnlineCartKt")

package com.allelin.onlinecart

import com.allelin.cart.ProductPrice
import java.math.BigDecimal

/**
 * Extension property that translates the [Entry.offer] inside the [Entry] to a ProductPrice
 */
val Entry.productPrice: ProductPrice
    get() = when (offer) {
        is GroceryOffer -> ProductPrice.from(
            offer.regularPrice,
            offer.wasPrice,
            salePrice
        )
        is MarketplaceOffer -> ProductPrice.from(
            offer.offer.price,
            offer.offer.wasPrice,
            offer.offer.salePrice
        )
        else -> throw IllegalArgumentException("Cart Entry is not Grocery neither MarketPlace")
    }

/**
 * Sums the total sale price of the marketplace entries of all delivery orders.
 */
fun IOnlineCart.deliveryEntriesAggregatedTotal(): BigDecimal {
    // Only delivery orders count, and within them only MarketplaceOffer entries; grocery entries
    // are skipped. A null totalSalePrice counts as zero, so two delivery orders with marketplace
    // totals 10.00 and null plus 5.50 give 15.50. With no delivery orders the result is
    // BigDecimal.ZERO.
    return orders
        .filter { it.fulfillment.type == FulfillmentType.delivery }
        .map { order ->
            order
                .entries
                .filter { it.offer is MarketplaceOffer }
                .map { it.totalSalePrice ?: BigDecimal.ZERO }
                .fold(BigDecimal.ZERO) { acc, price -> acc.add(price) }
        }
        .fold(BigDecimal.ZERO) { acc, total -> acc.add(total) }
}

/**
 * Helper property to filter the grocery orders of the cart
 */
val IOnlineCart.groceryOrders: List<Order>
    get() = orders.filter { it.isGrocery }

/**
 * Helper property to partition the orders of the cart by fulfillment type pickups
 */
val IOnlineCart.pickupOrders: List<Order>
    get() = orders.filter { it.fulfillment.type == FulfillmentType.pickup }

/**
 * Helper property to partition the orders of the cart by fulfillment type courier
 */
val IOnlineCart.courierOrders: List<Order>
    get() = orders.filter { it.fulfillment.type == FulfillmentType.courier }
