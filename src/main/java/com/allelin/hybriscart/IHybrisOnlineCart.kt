package com.allelin.hybriscart

import com.allelin.cart.ICart
import com.allelin.cart.ICartEntry
import com.allelin.cart.models.IBooking

import java.math.BigDecimal
import java.util.Collections

interface IHybrisOnlineCart : ICart {

    override var shoppingMode: ICart.ShoppingMode
    /**
     * Nullable, since a cart may have no computed subtotal yet.
     */
    override var subTotal: BigDecimal?
    var orderNumber: String?
    var iBooking: IBooking?
    var entryItems: Set<ICartEntry>?
}

// Falls back to an empty set when no entries are present
fun IHybrisOnlineCart.requireEntryItems(): Set<ICartEntry> =
    entryItems ?: Collections.emptySet()
