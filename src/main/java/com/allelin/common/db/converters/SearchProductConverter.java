/*
 * Room converter that stores a single SearchProduct as JSON through GsonConverter; null in either
 * direction gives null, and unreadable text reads back as null.
 */
package com.allelin.common.db.converters;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.allelin.common.api.models.product.SearchProduct;

public class SearchProductConverter {

    @TypeConverter
    public String toStorableString(@Nullable SearchProduct product) {
        return GsonConverter.fromObject(product, SearchProduct.class);
    }

    @TypeConverter
    public SearchProduct toProduct(@Nullable String json) {
        return GsonConverter.toObject(json, SearchProduct.class);
    }
}
