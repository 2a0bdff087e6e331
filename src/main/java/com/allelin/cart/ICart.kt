package com.allelin.cart

import java.math.BigDecimal

/**
 * A shopping cart as the cart layer sees it, whichever backend keeps it.
 */
interface ICart {
    val id: String

    val status: CartStatus

    /** Smallest subtotal the cart must reach before checkout; null means no minimum. */
    val minimumCartValue: BigDecimal?

    val shoppingMode: ShoppingMode

    val subTotal: BigDecimal?

    /**
     * Stored by ordinal, so new modes go at the end.
     */
    enum class ShoppingMode {
        CLICK_COLLECT,
        SCAN_GO
    }
}
