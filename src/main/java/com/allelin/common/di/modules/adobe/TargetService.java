/*
 * Declares small contracts, each with one method, for fetching experience values asynchronously
 * through an RxJava Maybe, nested inside one holder interface. PrefetchContent takes an array of
 * locations. Every other interface takes an experience of its own kind, and all of those except
 * FetchQuickShopExperience emit that same type back. A caller can therefore depend on just the one
 * interface it needs. Nothing here holds state or fixes a call order, so all behaviour lives in
 * the implementations.
 */
package com.allelin.common.di.modules.adobe;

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
import com.allelin.pcxcore.Optional;
import com.allelin.pcxcore.analytics.target.AdobeTarget;

import io.reactivex.Maybe;

/**
 * Only a holder: it declares no methods of its own and just groups the nested interfaces under one
 * name.
 */
public interface TargetService {

    interface PrefetchContent {
        /**
         * Emits a wrapped Response for the given locations. A Maybe may also complete with no
         * item, so callers must handle that empty case as well as success and error.
         */
        Maybe<Response<com.allelin.common.util.Object>> asMaybe(AdobeTarget.Location[] locations);
    }

    interface FetchQuickShopExperience {
        /**
         * Unlike the other interfaces, this one takes a QuickShopExperience but emits an Optional
         * of String rather than the experience type.
         */
        Maybe<Optional<String>> asMaybe(QuickShopExperience fallbackExperience);
    }

    interface FetchCartLegacyModeExperience {
        Maybe<CartLegacyModeExperience> asMaybe(CartLegacyModeExperience fallbackExperience);
    }

    /**
     * Has the same signature as FetchCartLegacyModeExperience. Because it is a separate type, the
     * two can be bound and injected independently.
     */
    interface FetchCartLegacyModeV2Experience {
        Maybe<CartLegacyModeExperience> asMaybe(CartLegacyModeExperience fallbackExperience);
    }

    interface FetchCartUiModeExperience {
        Maybe<CartUiModeExperience> asMaybe(CartUiModeExperience fallbackExperience);
    }

    interface FetchCheckoutMessageExperience {
        Maybe<CheckoutMessageExperience> asMaybe(CheckoutMessageExperience fallbackExperience);
    }

    interface FetchLegacyCartMarketplaceBannerExperience {
        Maybe<LegacyCartMarketplaceBannerExperience> asMaybe(LegacyCartMarketplaceBannerExperience fallbackExperience);
    }

    interface FetchStaticHomepageTileExperience {
        Maybe<StaticHomepageTileExperience> asMaybe(StaticHomepageTileExperience fallbackExperience);
    }

    interface FetchProductTileV2Experience {
        Maybe<ProductTileV2Experience> asMaybe(ProductTileV2Experience fallbackExperience);
    }

    interface FetchMedalliaExperience {
        Maybe<MedalliaExperience> asMaybe(MedalliaExperience fallbackExperience);
    }

    interface FetchProductFacadeExperience {
        Maybe<ProductFacadeExperience> asMaybe(ProductFacadeExperience fallbackExperience);
    }

    interface FetchProductFacadeV3Experience {
        Maybe<ProductFacadeV3Experience> asMaybe(ProductFacadeV3Experience fallbackExperience);
    }

    interface FetchTimeslotExpirationMessageExperience {
        /**
         * The last three interfaces name their parameter e, but they follow the same pattern: each
         * takes and emits the same experience type.
         */
        Maybe<TimeslotExpirationMessageExperience> asMaybe(TimeslotExpirationMessageExperience e);
    }

    interface FetchNewsAndUpdatesExperience {
        Maybe<NewsAndUpdatesExperience> asMaybe(NewsAndUpdatesExperience e);
    }

    interface FetchPCORedemptionExperience {
        Maybe<PCORedemptionExperience> asMaybe(PCORedemptionExperience e);
    }
}
