package com.allelin.pcx.pdp

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Order

/**
 * The ws product item can be gf or mkt.
 * And the gf product has id, while the mkt product has product Id.
 * So when we need to get the existing cart item,
 * we can at first match the product id with the gf product of gf cart item, or with the gf product of mkt cart item.
 */
fun IOnlineCart.getEntry(
        id: String
): Entry? =
        this.orders.fold<Order, List<Entry>>(listOf()) { accumulator, order -> accumulator + order.entries }
                .firstOrNull {
                    // Grocery offers match on their own id, marketplace offers on the nested
                    // offer's product id; any other offer type never matches.
                    when (val offer = it.offer) {
                        is GroceryOffer -> offer.id
                        is MarketplaceOffer -> offer.offer.productId
                        else -> null
                    } == id
                }
