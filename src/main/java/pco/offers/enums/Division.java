/*
 * Maps each of the six divisions to its styling resources: a background color, a text color and a
 * store-locator pin drawable. Colors are resolved through the Context's resources at call time,
 * while the pin comes back as a raw drawable resource id for the caller to load.
 * IPcoOffer.Banner.division() is the route from an offer's banner to one of these constants.
 */
package pco.offers.enums;

import android.content.Context;

import pco.offers.R;

public enum Division {
    DISCOUNT,
    MARKET,
    BEAUTY_BOUTIQUE,
    JOE_FRESH,
    MURALE,
    SHOPPERS;

    /**
     * Every constant has its own case, so the default branch is reached only by a constant added
     * without one; its 0 is, as an ARGB int, fully transparent black.
     */
    public int getBackgroundColor(Context context) {
        switch (this) {
            case DISCOUNT:
                return context.getResources().getColor(R.color.division_discount);
            case MARKET:
                return context.getResources().getColor(R.color.division_market);
            case BEAUTY_BOUTIQUE:
                return context.getResources().getColor(R.color.division_beauty_boutique);
            case JOE_FRESH:
                return context.getResources().getColor(R.color.division_joe_fresh);
            case MURALE:
                return context.getResources().getColor(R.color.division_murale);
            case SHOPPERS:
                return context.getResources().getColor(R.color.division_shoppers);
            default:
                return 0;
        }
    }

    /**
     * All branches, the default included, resolve the same white color resource, so text color
     * does not vary by division until one case is changed.
     */
    public int getTextColor(Context context) {
        switch (this) {
            case DISCOUNT:
                return context.getResources().getColor(R.color.white);
            case MARKET:
                return context.getResources().getColor(R.color.white);
            case BEAUTY_BOUTIQUE:
                return context.getResources().getColor(R.color.white);
            case JOE_FRESH:
                return context.getResources().getColor(R.color.white);
            case MURALE:
                return context.getResources().getColor(R.color.white);
            case SHOPPERS:
                return context.getResources().getColor(R.color.white);
            default:
                return context.getResources().getColor(R.color.white);
        }
    }

    /**
     * Returns an id rather than a Drawable, so no Context is needed; the default 0 is never a
     * valid resource id and is reached only by a constant with no case.
     */
    public int getStoreLocatorPinResId() {
        switch (this) {
            case DISCOUNT:
                return R.drawable.ic_location_pin_discount;
            case MARKET:
                return R.drawable.ic_location_pin_market;
            case BEAUTY_BOUTIQUE:
                return R.drawable.ic_location_pin_beauty_boutique;
            case JOE_FRESH:
                return R.drawable.ic_location_pin_joe_fresh;
            case MURALE:
                return R.drawable.ic_location_pin_murale;
            case SHOPPERS:
                return R.drawable.ic_location_pin_shoppers;
            default:
                return 0;
        }
    }
}
