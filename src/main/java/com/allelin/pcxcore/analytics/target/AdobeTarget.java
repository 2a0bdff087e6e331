/*
 * Turns a fixed set of Target location names into Adobe Target SDK requests for prefetching, for
 * fetching one location, and for reporting which locations were shown. Each Location keeps a base
 * name, and getKey adds an environment suffix to it. Every path goes through getKey before it
 * calls the SDK. The class has only static members and a private constructor, and its
 * package-private fetch methods are the ones RxAdobeTarget wraps.
 */
package com.allelin.pcxcore.analytics.target;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetParameters;
import com.adobe.marketing.mobile.TargetPrefetch;
import com.adobe.marketing.mobile.TargetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdobeTarget {

    private AdobeTarget() {

    }

    public enum Location {

        LANDING_MESSAGE("and-grocery-landing-message"),
        QUICK_SHOP_TITLE("and-grocery-quickshop-title"),
        CART_LEGACY_MODE("and-grocery-legacy-cart-mode"),
        CART_LEGACY_MODE_V2("and-grocery-legacy-cart-mode-v2"),
        CART_UI_MODE("and-grocery-cart-marketplace-ui"),
        NEW_PDP("and-grocery-new-pdp-ui"),
        LEGACY_CART_MARKETPLACE_BANNER("and-groceryMobile-LegacyCartBannerExperiment"),
        CHECKOUT_MESSAGE("and-grocery-checkout-messaging"),
        STATIC_HOMEPAGE_TILE("and-grocery-static-homepage-tile"),
        TIMESLOT_EXPIRATION_MSG("and-grocery-timeslot-expiration-message"),
        V2_PRODUCT_TILE ("product-tile-v2-experience"),
        MEDALLIA("and-grocery-feedback-medallia"),
        PCO_REDEMPTION("and-grocery-pco-redemption"),
        PRODUCT_FACADE_SEARCH("product-facade-search"),
        NEWS_AND_UPDATES("and-news-and-updates"),
        PRODUCT_FACADE_V3("product-facade-v3");

        private String key;

        Location(String key) {
            this.key = key;
        }

        /**
         * The flag picks the suffix: NEW_PDP gives "and-grocery-new-pdp-ui-dev" when isDev is true
         * and "and-grocery-new-pdp-ui-prod" otherwise.
         */
        public String getKey(boolean isDev) {
            return String.format("%s%s", key, isDev ? "-dev" : "-prod");
        }
    }

    /**
     * Each location becomes a prefetch entry with null parameters of its own, while the shared
     * parameters are sent once with the whole batch. An empty array still sends an empty list.
     */
    static void prefetchLocationContent(Location[] targetLocations, TargetParameters parameters, AdobeCallback<String> callback, boolean isDev) {
        List<TargetPrefetch> listOfLocations = new ArrayList<>();
        for (Location location : targetLocations) {
            listOfLocations.add(new TargetPrefetch(location.getKey(isDev), null));
        }
        prefetchContent(listOfLocations, parameters, callback);
    }

    static void fetchLocation(Location location, String defaultContent, TargetParameters parameters, AdobeCallback<String> callback, boolean isDev) {
        // The request carries both the default content and the callback, so the result reaches
        // that callback instead of being returned from this method.
        List<TargetRequest> targetRequest = Collections.singletonList(new TargetRequest(location.getKey(isDev), parameters, defaultContent, callback));
        Target.retrieveLocationContent(targetRequest, null);
    }

    public static void locationsDisplayed(Location... targetLocations) {
        List<String> listOfLocations = new ArrayList<>();
        for (Location location : targetLocations) {
            // This always uses the production suffix, whichever environment the fetches used.
            listOfLocations.add(location.getKey(false));
        }
        Target.locationsDisplayed(listOfLocations, null);
    }

    private static void prefetchContent(List<TargetPrefetch> listOfLocations, TargetParameters parameters, AdobeCallback<String> callback) {
        Target.prefetchContent(listOfLocations, parameters, callback);
    }

}
