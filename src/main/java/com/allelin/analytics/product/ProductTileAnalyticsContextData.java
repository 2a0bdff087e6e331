package com.allelin.analytics.product;

import com.allelin.analytics.Analytics;

import lombok.Data;

/**
 * An object containing analytics context data for a product tile.
 * <p>
 * The data contained in this object may be tracked as part of product-specific analytics callbacks (ie: tile interaction events).
 */

@Data
public class ProductTileAnalyticsContextData {
	public Analytics.Component component;
	public Analytics.PageTemplate pageTemplate;
}
