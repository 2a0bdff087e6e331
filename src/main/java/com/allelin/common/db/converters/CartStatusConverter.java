/*
 * Room converters that store CartStatus and ShoppingMode as their enum ordinals and read them back
 * by indexing values().
 */
package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;

public class CartStatusConverter {

    @TypeConverter
    public static CartStatus toStatus(Integer x) {
        // Stored numbers depend on the order of the constants: inserting or reordering constants
        // changes what existing rows decode to, and a number outside values() throws.
        return CartStatus.values()[x];
    }

    @TypeConverter
    public static Integer toStorable(CartStatus x) {
        return x.ordinal();
    }

    @TypeConverter
    public static ICart.ShoppingMode toShoppingMode(Integer x) {
        return ICart.ShoppingMode.values()[x];
    }

    @TypeConverter
    public static Integer toInteger(ICart.ShoppingMode x) {
        return x.ordinal();
    }

}
