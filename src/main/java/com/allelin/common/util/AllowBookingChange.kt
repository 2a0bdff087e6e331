/*
 * Decides whether a cart allows a booking change, checking SCAN_GO shopping mode before SUBMITTED
 * status, so a submitted SCAN_GO cart yields DenyCartIsInStoreMode.
 */
package com.allelin.common.util

import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.common.db.entity.Cart

enum class AllowBookingChange {
    Allow,
    DenyCartIsLive,
    DenyCartIsInStoreMode;

    companion object {
        @JvmStatic
        fun allowsBookingChange(cart: Cart): AllowBookingChange {
            return when {
                cart.shoppingMode == ICart.ShoppingMode.SCAN_GO -> DenyCartIsInStoreMode
                cart.status == CartStatus.SUBMITTED -> DenyCartIsLive
                else -> Allow
            }
        }
    }
}
