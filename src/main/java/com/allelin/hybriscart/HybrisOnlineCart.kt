/*
 * Data-class cart for the Hybris online flow, backing every mutable IHybrisOnlineCart property
 * with a default and adding a factory that builds a fresh open cart.
 */
package com.allelin.hybriscart

import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.cart.ICartEntry
import com.allelin.cart.models.IBooking
import com.allelin.common.api.models.cart.Booking

import java.math.BigDecimal

data class HybrisOnlineCart(

        override var id: String = "0",
        override var entryItems: Set<ICartEntry>? = null,
        override var subTotal: BigDecimal? = null,
        override var shoppingMode: ICart.ShoppingMode,
        override var minimumCartValue: BigDecimal? = null,
        override var status: CartStatus,
        override var orderNumber: String? = null,
        override var iBooking: IBooking? = null
) : IHybrisOnlineCart {

    companion object {
        /**
         * Unlike the constructor defaults, entry items and booking start non-null here and status
         * is fixed to OPEN, while subtotal and minimum value stay null and only the shopping mode
         * varies per call.
         */
        fun empty(shoppingMode: ICart.ShoppingMode) =
                HybrisOnlineCart(
                        entryItems = emptySet(),
                        shoppingMode = shoppingMode,
                        status = CartStatus.OPEN,
                        orderNumber = "",
                        iBooking = Booking()

                )

    }

}
