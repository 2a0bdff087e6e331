/*
 * Finds the entry with the given number, applies removeItem with the isSns flag to it, and marks
 * it modified. An unknown number leaves the cart untouched.
 */
package com.allelin.hybriscart.modification

import com.allelin.cart.removeItem
import com.allelin.hybriscart.IHybrisOnlineCart

class HybrisOnlineEntryRemoval(private val entryNumber: Int, private val isSns: Boolean) : HybrisOnlineCartModification<IHybrisOnlineCart> {

    override fun writeUpdates(cart: IHybrisOnlineCart): IHybrisOnlineCart {
        val found = cart.entryItems?.firstOrNull { it.entryNumber == entryNumber }
        // The entry stays in the list and is only flagged modified here.
        if (found != null) {
            found.removeItem(isSns)
            found.modified = true
        }
        return cart
    }
}
