/*
 * Applies one entry to the cart and returns the same cart object. If an entry with the same entry
 * number exists, its effective quantity is overwritten and it is flagged modified. Otherwise the
 * given entry is renumbered and appended.
 */
package com.allelin.hybriscart.modification

import com.allelin.cart.ICartEntry
import com.allelin.cart.effectiveQuantity
import com.allelin.hybriscart.IHybrisOnlineCart

data class HybrisOnlineEntryModification(private val entry: ICartEntry) : HybrisOnlineCartModification<IHybrisOnlineCart> {

    override fun writeUpdates(cart: IHybrisOnlineCart): IHybrisOnlineCart {
        val found = cart.entryItems?.firstOrNull { it.entryNumber == entry.entryNumber }
        if (found != null) {
            // The quantity is replaced, not added to.
            found.effectiveQuantity = entry.effectiveQuantity
            found.modified = true
        } else {
            // New entry: numbered after the highest existing entry number
            entry.entryNumber = (cart.entryItems?.maxBy { it.entryNumber }?.entryNumber ?: 0) + 1
            cart.entryItems = cart.entryItems?.plus(entry)
        }
        return cart
    }
}
