/*
 * Turns RxAdobeTarget calls into injectable TargetService fetchers and bundles them into an
 * IFlagManager. Every location fetcher follows one pattern: its provider creates a Gson, and the
 * returned lambda serializes the mbox argument to JSON, requests one AdobeTarget.Location with it,
 * parses the reply into an experience object and ends as a Maybe. providePrefetchContent instead
 * turns the prefetch outcome into a Response. provideFlagManager passes LDRxPreferences, the
 * prefetcher and most fetchers to FlagManager. No provider here is scoped, so each injection
 * builds new objects.
 */
package com.allelin.common.di.modules.adobe;

import com.google.gson.Gson;
import com.allelin.common.analytics.adobe.experience.CartLegacyModeExperience;
import com.allelin.common.analytics.adobe.experience.CartUiModeExperience;
import com.allelin.common.analytics.adobe.experience.CheckoutMessageExperience;
import com.allelin.common.analytics.adobe.experience.LegacyCartMarketplaceBannerExperience;
import com.allelin.common.analytics.adobe.experience.MedalliaExperience;
import com.allelin.common.analytics.adobe.experience.NewsAndUpdatesExperience;
import com.allelin.common.analytics.adobe.experience.PCORedemptionExperience;
import com.allelin.common.analytics.adobe.experience.ProductFacadeExperience;
import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience;
import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience;
import com.allelin.common.analytics.adobe.experience.QuickShopExperience;
import com.allelin.common.analytics.adobe.experience.StaticHomepageTileExperience;
import com.allelin.common.analytics.adobe.experience.TimeslotExpirationMessageExperience;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.util.FlagManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.OptionalKt;
import com.allelin.pcxcore.analytics.target.AdobeTarget;
import com.allelin.pcxcore.analytics.target.RxAdobeTarget;

import dagger.Provides;

import java.util.Locale;

/**
 * TargetModule provides methods for injecting Adobe Target Endpoints and tie it up with {@link LDRxPreferences}.
 */
@dagger.Module
public interface TargetModule {
    @Provides
    static TargetService.PrefetchContent providePrefetchContent() {
        // A non-null failure value becomes a Response error of class ADOBE_TARGET_FAILURE carrying
        // that value. A null value is reported as Response.success wrapping the NULL constant of
        // the project's Object type.
        return locations -> RxAdobeTarget.prefetchContent(locations, false).toMaybe()
                .map(failure -> failure.getValue() != null ?
                        Response.error(LDError.error(LDError.ApiErrorClass.ADOBE_TARGET_FAILURE, failure.getValue())) :
                        Response.success(com.allelin.common.util.Object.NULL));
    }

    @Provides
    static TargetService.FetchQuickShopExperience provideFetchQuickShopExperience() {
        // The Gson is created once when the fetcher is provided and is captured by the lambda.
        // Every call of that fetcher reuses it both to encode the mbox and to decode the reply,
        // and the other fetchers below do the same.
        final Gson GSON = new Gson();

        // The title is chosen by comparing LocaleUtils.getLocale() with Locale.US by reference.
        // Only that constant gets the English title; every other locale, a null one included, gets
        // the French one. For example, Locale.CANADA and Locale.CANADA_FRENCH both yield
        // getTitleFr().
        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.QUICK_SHOP_TITLE, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, QuickShopExperience.class))
                .map(quickShopExperience -> {
                    // A null title is fine here since getOptional wraps it
                    return OptionalKt.getOptional(LocaleUtils.getLocale() == Locale.US ?
                            quickShopExperience.getTitleEn() : quickShopExperience.getTitleFr());
                })
                .toMaybe();
    }

    @Provides
    static TargetService.FetchCartLegacyModeExperience provideFetchCartLegacyModeExperience() {
        final Gson GSON = new Gson();

        // If Gson parses a reply to null, for example the JSON text null, RxJava's map signals a
        // NullPointerException error instead of emitting a value. The same holds for every parsing
        // step in this interface.
        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.CART_LEGACY_MODE, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, CartLegacyModeExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchCartLegacyModeV2Experience provideFetchCartLegacyModeV2Experience() {
        final Gson GSON = new Gson();

        // This fetcher uses the V2 location but parses into the same CartLegacyModeExperience
        // class as the non-V2 fetcher, so both locations must return JSON of that shape.
        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.CART_LEGACY_MODE_V2, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, CartLegacyModeExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchCartUiModeExperience provideFetchCartUIModeExperience() {
        final Gson GSON = new Gson();

        // Reads CART_UI_MODE into CartUiModeExperience. Errors from the fetch or from Gson reach
        // the Maybe unchanged, since nothing here handles them.
        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.CART_UI_MODE, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, CartUiModeExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchLegacyCartMarketplaceBannerExperience provideFetchLegacyCartMarketplaceBannerExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.LEGACY_CART_MARKETPLACE_BANNER, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, LegacyCartMarketplaceBannerExperience.class))
                .map(legacyCartMarketplaceBannerExperience -> legacyCartMarketplaceBannerExperience)
                .toMaybe();
    }

    /**
     * The static homepage tile, checkout message, product facade, Medallia, news and updates,
     * timeslot expiration and PCO redemption fetchers differ only in their location and target
     * class. Each parses with plain fromJson.
     */
    @Provides
    static TargetService.FetchStaticHomepageTileExperience provideFetchStaticHomepageTileExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.STATIC_HOMEPAGE_TILE, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, StaticHomepageTileExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchCheckoutMessageExperience provideFetchCheckoutMessageExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.CHECKOUT_MESSAGE, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, CheckoutMessageExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchProductTileV2Experience provideFetchProductTileV2Experience() {
        final Gson GSON = new Gson();

        // Unlike the plain fromJson fetchers, parsing goes through
        // ProductTileV2Experience.Companion.deserialize, which receives this lambda's Gson along
        // with the raw JSON. Any special decoding of this experience belongs there.
        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.V2_PRODUCT_TILE, GSON.toJson(mbox), false)
                .map(json -> ProductTileV2Experience.Companion.deserialize(GSON, json))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchMedalliaExperience provideFetchMedalliaExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.MEDALLIA, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, MedalliaExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchNewsAndUpdatesExperience provideNewsAndUpdatesExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.NEWS_AND_UPDATES, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, NewsAndUpdatesExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchTimeslotExpirationMessageExperience provideFetchTimeslotExpirationMessageExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.TIMESLOT_EXPIRATION_MSG, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, TimeslotExpirationMessageExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchPCORedemptionExperience provideFetchPCoRedemptionExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.PCO_REDEMPTION, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, PCORedemptionExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchProductFacadeExperience provideFetchProductFacadeExperience() {
        final Gson GSON = new Gson();

        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.PRODUCT_FACADE_SEARCH, GSON.toJson(mbox), false)
                .map(json -> GSON.fromJson(json, ProductFacadeExperience.class))
                .toMaybe();
    }

    @Provides
    static TargetService.FetchProductFacadeV3Experience provideFetchProductFacadeV3Experience() {
        final Gson GSON = new Gson();

        // Parses through ProductFacadeV3Experience.Companion.deserialize with the captured Gson,
        // as the tile V2 fetcher does, while the PRODUCT_FACADE_SEARCH fetcher uses fromJson.
        return mbox -> RxAdobeTarget.fetchLocation(AdobeTarget.Location.PRODUCT_FACADE_V3, GSON.toJson(mbox), false)
                .map(json -> ProductFacadeV3Experience.Companion.deserialize(GSON, json))
                .toMaybe();
    }

    /**
     * Because this provider is unscoped, each IFlagManager request builds a new FlagManager. Each
     * fetcher argument also comes from an unscoped provider above, so each one carries its own
     * Gson.
     */
    @Provides
    static IFlagManager provideFlagManager(LDRxPreferences preferences,
                                           TargetService.PrefetchContent prefetchContent,
                                           TargetService.FetchCartLegacyModeV2Experience fetchCartLegacyModeV2Experience,
                                           TargetService.FetchCartUiModeExperience fetchCartUiModeExperience,
                                           TargetService.FetchCheckoutMessageExperience fetchCheckoutMessageExperience,
                                           TargetService.FetchLegacyCartMarketplaceBannerExperience fetchLegacyCartMarketplaceBannerExperience,
                                           TargetService.FetchStaticHomepageTileExperience fetchStaticHomepageTileExperience,
                                           TargetService.FetchMedalliaExperience fetchMedalliaExperience,
                                           TargetService.FetchTimeslotExpirationMessageExperience fetchTimeslotExpirationMessageExperience,
                                           TargetService.FetchNewsAndUpdatesExperience fetchNewsAndUpdatesExperience,
                                           TargetService.FetchProductTileV2Experience fetchProductTileV2Experience,
                                           TargetService.FetchProductFacadeExperience fetchProductFacadeExperience,
                                           TargetService.FetchProductFacadeV3Experience productFacadeV3Experience,
                                           TargetService.FetchPCORedemptionExperience fetchPCORedemptionExperience) {
        // The arguments follow FlagManager's constructor order rather than this method's parameter
        // order, so the PCO redemption fetcher goes before the product facade V3 fetcher. Each
        // fetcher has its own interface type, so a mismatch with the constructor fails to compile
        // instead of silently swapping values.
        return new FlagManager(preferences,
                prefetchContent,
                fetchCartLegacyModeV2Experience,
                fetchCartUiModeExperience,
                fetchCheckoutMessageExperience,
                fetchLegacyCartMarketplaceBannerExperience,
                fetchStaticHomepageTileExperience,
                fetchMedalliaExperience,
                fetchTimeslotExpirationMessageExperience,
                fetchNewsAndUpdatesExperience,
                fetchProductTileV2Experience,
                fetchProductFacadeExperience,
                fetchPCORedemptionExperience,
                productFacadeV3Experience);
    }
}
