package com.allelin.common.view.product;

import com.allelin.cart.ICartEntry;

/**
 * Told when the shopper changes the quantity of a product in a list or tile.
 */
public interface IQuantityChangeListener {

    void onQuantityChange(ICartEntry entry);
}
