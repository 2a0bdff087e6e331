/*
 * Adds display helpers to the product contract: default weight and minimum-quantity text built
 * from its getters, and static price-label formatters that read strings from a Context.
 */
package com.allelin.common.api.models.product;

import android.content.Context;

import com.allelin.cart.IProduct;
import com.allelin.cart.IProductKt;
import com.allelin.cnc.R;
import com.allelin.common.util.LDNumberFormat;

import java.math.BigDecimal;

public interface IEntityProduct extends IProduct {
	String getDescription();

	String getEstimatedContentPerEach();

	/**
	 * Joins content and unit with no space, e.g. "500" and "g" give "500g"; empty when content is
	 * null.
	 */
	default String getFormattedAverageWeight() {
		StringBuilder builder = new StringBuilder();
		if (getEstimatedContentPerEach() != null) {
			builder.append(getEstimatedContentPerEach());
			if (getBaseUnit() != null) {
				builder.append(getBaseUnit());
			}
		}
		return builder.toString();
	}

	default String getDisplayMinQuantity() {
		String baseUnit =  IProductKt.requireBaseUnit(this);
		BigDecimal minOrdQty = IProductKt.requireMinOrderQuantity(this);
		// Rounds through float to the nearest whole number, e.g. weighted 1.5 with unit kg shows
		// "2kg"; unweighted items show the number alone.
		return Math.round(minOrdQty.floatValue()) + (getWeighted() ? baseUnit : "");
	}

	static String priceStringForPrice(BigDecimal price, Boolean estimatedPrice, Context ctx) {
		StringBuilder builder = new StringBuilder(LDNumberFormat.formatCurrency(price));
		// estimatedPrice is unboxed here, so it must not be null.
		if (estimatedPrice) {
			builder.append(' ');
			builder.append(ctx.getString(R.string.product_estimated_price));
		}
		return builder.toString();
	}

	static String priceStringForDynamicPrice(String price, Boolean estimatedPrice, Context ctx) {
		StringBuilder builder = new StringBuilder();

		// Only all-digit strings become currency; "12.50" fails the pattern and is shown raw, and
		// the estimate label follows with no space.
		if(price.matches("[0-9]+")) builder.append(LDNumberFormat.formatCurrency(new BigDecimal(price)));
		else builder.append(price);

		if (estimatedPrice) {
			builder.append(ctx.getString(R.string.product_estimated_price));
		}
		return builder.toString();
	}
}
