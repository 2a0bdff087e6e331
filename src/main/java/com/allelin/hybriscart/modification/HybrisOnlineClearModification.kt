/*
 * Sets the quantity of every existing entry to zero and flags each as modified, then returns the
 * same cart; the entries stay in the list.
 */
package com.allelin.hybriscart.modification

import com.allelin.hybriscart.IHybrisOnlineCart

class HybrisOnlineClearModification : HybrisOnlineCartModification<IHybrisOnlineCart> {

    override fun writeUpdates(cart: IHybrisOnlineCart): IHybrisOnlineCart {
        // If entryItems is null, the safe call skips the loop and the cart comes back unchanged.
        cart.entryItems?.map {
            it.quantity = 0
            it.modified = true
        }
        return cart
    }
}
