/*
 * Base class for the deeplinks. Each instance holds a type fixed at construction and a mutable
 * Android Bundle, which the create methods of subclasses fill with arguments and their getters
 * read back. Static helpers return the groups of types that the deals, for-you and product
 * subclasses check against.
 */
package com.allelin.common.deeplink;

import android.os.Bundle;

import java.util.EnumSet;
import java.util.Set;

public abstract class Deeplink {

    /**
     * Created empty for each instance and handed out directly by getData, so callers write into
     * this same Bundle rather than replacing it.
     */
    private Bundle data = new Bundle();
    private final Type type;

    /**
     * Types of Deeplinks
     */
    public enum Type {
        Search,
        Product,
        Browse,
        Deals,
        DealsAll,
        DealsFlyer,
        DealsOffers,
        Checkout,
        ForYouQuickshop,
        ForYouFavourites,
        ForYouPastPurchases,
        Offers,
        PcoEnroll,
        GenericPlp,
        LocationPicker,
        None,
        BannerSwitch,
        ProductInstructions,
        SwapBanner,
        DEBUG,
        DEALS_PRINTED_FLYER,
        HOME, SPECIFIC_TERM_SEARCH,
        SIGN_OUT, CART, MARKETPLACE_PRODUCT, FULFILLMENT_SELECTOR
    }

    /**
     * Base deeplink constructor
     */
    public Deeplink(Type type) {
        this.type = type;
    }

    public Bundle getData() {
        return data;
    }

    public Type getType() {
        return type;
    }

    /**
     * Each call builds a new EnumSet, so a caller may modify the result without affecting other
     * callers.
     */
    public static final Set<Type> getDealsTypes() {
        return EnumSet.of(Type.Deals,
                          Type.DealsAll,
                          Type.DealsFlyer,
                          Type.DealsOffers,
                          Type.DEALS_PRINTED_FLYER);
    }

    public static final Set<Type> getForYouTypes() {
        return EnumSet.of(Type.ForYouQuickshop,
                          Type.ForYouFavourites,
                          Type.ForYouPastPurchases);
    }

    public static final Set<Type> getProductTypes() {
        return EnumSet.of(Type.Product, Type.MARKETPLACE_PRODUCT);
    }
}
