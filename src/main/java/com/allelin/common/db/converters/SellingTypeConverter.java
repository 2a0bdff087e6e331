/*
 * Stores SellingType as its ordinal, so reordering its constants changes what stored rows decode
 * to; a null column fails when unboxed.
 */
package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import com.allelin.cart.IProduct;

public class SellingTypeConverter {

    @TypeConverter
    public static IProduct.SellingType toType(Integer ordinal) {
        return IProduct.SellingType.values()[ordinal];
    }

    @TypeConverter
    public static Integer toOrdinal(IProduct.SellingType sellingType) {
        return sellingType.ordinal();
    }
}
