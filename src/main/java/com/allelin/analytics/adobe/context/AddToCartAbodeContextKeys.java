/*
 * Turns an add-to-cart context into three analytics labels: the page, the module and the method.
 * Each label is chosen mainly by the screen. Browse screens also use the page template, and the
 * home and main product-details screens also use a carousel item string compared against the
 * constants below. Screens that are not listed give an empty string. All members are static and
 * keep no state.
 */
package com.allelin.analytics.adobe.context;

import com.allelin.analytics.Analytics;

/**
 * This class provides the various circumstances where we add items to various
 * carts.
 */
public class AddToCartAbodeContextKeys {

	/**
	 * Item values compared against the carousel item argument: FLYER, QUICKSHOP and OTHER pick
	 * home carousel tags, and RECOMMENDED switches the main product-details module and method.
	 */
	public static final String FLYER = "flyer";
	public static final String QUICKSHOP = "quickshop";
	public static final String RECOMMENDED = "recommended_products";
	public static final String OTHER = "other";

	/**
	 * Blocks instantiation, since every member is static.
	 */
	private AddToCartAbodeContextKeys() {
	}

	// ATC PAGE

	public static String toATCPageAnalyticsKey(final Analytics.Screen sr, final Analytics.PageTemplate pt) {
		// A null screen throws NullPointerException here because Java cannot switch on a null
		// enum. Browse screens defer to the template, so BROWSE_FOOD with PLP gives
		// "product-listing".
		switch (sr) {
			case HOME:
				return "home";
			case BROWSE_HOME_LIFESTYLE:
			case BROWSE_FOOD:
				return getAtcPageTag(pt);
			case FAVOURITES:
				return "favourites";
			case SNS_SCAN_SUCCESS:
			case SNS_SEARCH_SUCCESS:
				return "scan-and-go";
			case DEALS:
			case WEEKLY_FLYER:
			case PCO_OFFER_DETAILS:
				return "flyers-and-deals";
			case SCAN_RESULTS:
			case SEARCH_RESULTS:
			case SCAN_HISTORY:
				return "search";
			case QUICK_SHOP:
				return "quickshop";
			case PRODUCT_DETAILS_MAIN:
			case PRODUCT_DETAILS_DETAILS:
			case PRODUCT_DETAILS_NUTRITION:
				return "product-details";
			case MLX_CART_OVER_CAPACITY:
				return "stores";
			default:
				return "";
		}
	}

	/**
	 * The null check is needed because switching on a null template would throw; a null template
	 * or one other than CLP, PLP and SCLP yields the empty tag.
	 */
	private static String getAtcPageTag(final Analytics.PageTemplate pt) {
		final String atcPageTag = "";
		if (pt != null) {
			switch (pt) {
				case CLP:
					return "category-page";
				case PLP:
					return "product-listing";
				case SCLP:
					return "subcategory-page";
				default:
					return atcPageTag;
			}
		}

		return atcPageTag;
	}

	// ATC Module

	public static String toATCModuleAnalyticsKey(final Analytics.Screen sr, final Analytics.PageTemplate pt,
																	final String item) {
		// The item matters only for HOME and PRODUCT_DETAILS_MAIN, e.g. HOME with "flyer" gives
		// "your-weekly-flyer|carousel", and PRODUCT_DETAILS_MAIN with "recommended_products" gives
		// "people-also-viewed|carousel".
		switch (sr) {
			case HOME:
				return getCarouselTypeAnalyticsTag(item);
			case BROWSE_HOME_LIFESTYLE:
			case BROWSE_FOOD:
				return getAtcModuleTag(pt);
			case SCAN_RESULTS:
				return "search-scan-results";
			case SEARCH_RESULTS:
				return "search-product-grid";
			case SCAN_HISTORY:
				return "search-scan-history";
			case FAVOURITES:
				return "favourites-product-grid";
			case DEALS:
				return "all-deals-product-grid";
			case QUICK_SHOP:
				return "quickshop-product-grid";
			case WEEKLY_FLYER:
				return "weekly-flyer-product-grid";
			case PCO_OFFER_DETAILS:
				return "pcoptimum-offers-details";
			case SNS_SCAN_SUCCESS:
				return "scan-and-go-scan-success";
			case SNS_SEARCH_SUCCESS:
				return "scan-and-go-search-success";
			case PRODUCT_DETAILS_MAIN:
				return isRecommendedCarousel(item) ? "people-also-viewed|carousel" : "product-details-product";
			case PRODUCT_DETAILS_NUTRITION:
				return "product-details-nutrition";
			case PRODUCT_DETAILS_DETAILS:
				return "product-details-details";
			case MLX_CART_OVER_CAPACITY:
				return "select-store";
			default:
				return "";
		}
	}

	/**
	 * Calling equals on the constant makes a null item return false instead of throwing.
	 */
	private static boolean isRecommendedCarousel(final String item) {
		return RECOMMENDED.equals(item);
	}

	/**
	 * Follows the same null and fallback rules as getAtcPageTag, but returns grid tags.
	 */
	private static String getAtcModuleTag(Analytics.PageTemplate pt) {
		final String atcModuleTag = "";
		if (pt != null) {
			switch (pt) {
				case CLP:
					return "clp-product-grid";
				case PLP:
					return "plp-product-grid";
				case SCLP:
					return "sclp-product-grid";
				default:
					return atcModuleTag;
			}
		}

		return atcModuleTag;
	}

	// ATC Method

	public static String toATCMethodAnalyticsKey(final Analytics.Screen sr, final String item) {

		// Most screens report "product-tile"; the main product-details page reports "pdp" unless
		// the item is the recommended carousel.
		switch (sr) {
			case HOME:
			case FAVOURITES:
			case WEEKLY_FLYER:
			case PCO_OFFER_DETAILS:
			case DEALS:
			case SEARCH_RESULTS:
			case SCAN_RESULTS:
			case SCAN_HISTORY:
			case QUICK_SHOP:
			case BROWSE_HOME_LIFESTYLE:
			case BROWSE_FOOD:
			case MLX_CART_OVER_CAPACITY:
				return "product-tile";
			case PRODUCT_DETAILS_MAIN:
				return isRecommendedCarousel(item) ? "product-tile" : "pdp";
			case SNS_SCAN_SUCCESS:
			case SNS_SEARCH_SUCCESS:
				return "scan-and-go-tile";
			case PRODUCT_DETAILS_NUTRITION:
			case PRODUCT_DETAILS_DETAILS:
				return "pdp";
			default:
				return "";
		}

	}

	/**
	 * Any other item, including null, falls through to "product|carousel", so HOME never yields an
	 * empty module tag.
	 */
	private static String getCarouselTypeAnalyticsTag(final String item) {
		if (FLYER.equals(item)) {
			return "your-weekly-flyer|carousel";
		}
		if (QUICKSHOP.equals(item)) {
			return "quickshop|carousel";
		}
		if (OTHER.equals(item)) {
			return "get-started|carousel";
		}
		return "product|carousel";
	}
}
