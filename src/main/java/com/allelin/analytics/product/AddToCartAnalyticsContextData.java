/*
 * Captures a screen, a page template and an optional carousel item through static factories, then
 * derives the add-to-cart page, method and module labels on demand by passing those values to
 * AddToCartAbodeContextKeys. The fields are set only inside create.
 */
package com.allelin.analytics.product;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.adobe.context.AddToCartAbodeContextKeys;

/**
 * This class provides the various circumstances where we add items to carts.
 */

public class AddToCartAnalyticsContextData {

	private Analytics.Screen screen;
	private Analytics.PageTemplate pageTemplate;
	private String carouselType;

	public static AddToCartAnalyticsContextData create(final Analytics.Screen sr, final Analytics.PageTemplate pageTag) {
		// Passes a null item, so HOME gets "product|carousel" and the main product-details screen
		// gets its non-recommended labels.
		return create(sr, pageTag, null);
	}

	public static AddToCartAnalyticsContextData create(final Analytics.Screen screen, final Analytics.PageTemplate pageTemplate, final String item) {
		AddToCartAnalyticsContextData addToCartAnalyticsContextData = new AddToCartAnalyticsContextData();
		addToCartAnalyticsContextData.screen = screen;
		addToCartAnalyticsContextData.pageTemplate = pageTemplate;
		addToCartAnalyticsContextData.carouselType = item;
		return addToCartAnalyticsContextData;
	}

	/**
	 * Recomputed on every call; a null screen makes this and the other label getters throw.
	 */
	public String getATCPage() {
		return AddToCartAbodeContextKeys.toATCPageAnalyticsKey(screen, pageTemplate);
	}

	public String getATCMethod() {
		return AddToCartAbodeContextKeys.toATCMethodAnalyticsKey(screen, carouselType);
	}

	public String getATCModule() {
		return AddToCartAbodeContextKeys.toATCModuleAnalyticsKey(screen, pageTemplate, carouselType);
	}

	public Analytics.PageTemplate getPageTemplate() {
		return pageTemplate;
	}
}
