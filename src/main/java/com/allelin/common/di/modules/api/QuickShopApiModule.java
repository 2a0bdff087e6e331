/*
 * Exposes quick-shop endpoints as small functional interfaces of QuickShopServiceApi. Each is a
 * lambda that calls a QuickShopService method and composes the result with the network manager's
 * networkChain. Only the Retrofit-created service is singleton-scoped, and the lambdas are
 * unscoped. Banner values are read inside each lambda, so every call uses the banner current at
 * call time rather than at injection time.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class QuickShopApiModule {

    @Provides
    @Singleton
    QuickShopService provideCategoryService(Retrofit retrofit) {
        return retrofit.create(QuickShopService.class);
    }

    /**
     * The regulars and occasionals lambdas capture the injected page size and send it with every
     * page request.
     */
    @Provides
    QuickShopServiceApi.getRegulars getRegulars(
            IBannerManager bannerManager,
            QuickShopService quickShopService,
            NetworkRequestManager networkManager,
            @Named("DEFAULT_PAGE_SIZE") int DEFAULT_PAGE_SIZE
    ) {
        // Example: pageNumber 3 with a DEFAULT_PAGE_SIZE of 20 sends the current base site id, 3
        // and 20.
        return pageNumber -> quickShopService.getRegulars(bannerManager.getBaseSiteId(), pageNumber, DEFAULT_PAGE_SIZE)
                .compose(networkManager.networkChain());
    }

    @Provides
    QuickShopServiceApi.getOccasionals getOccasionals(
            IBannerManager bannerManager,
            QuickShopService quickShopService,
            NetworkRequestManager networkManager,
            @Named("DEFAULT_PAGE_SIZE") int DEFAULT_PAGE_SIZE
    ) {
        return pageNumber -> quickShopService.getOccasionals(bannerManager.getBaseSiteId(), pageNumber, DEFAULT_PAGE_SIZE)
                .compose(networkManager.networkChain());
    }

    @Provides
    QuickShopServiceApi.getPastOrders getPastOrders(
            QuickShopService quickShopService,
            NetworkRequestManager networkManager,
            IBannerManager bannerManager
    ) {
        // Past orders are keyed by the banner identifier, not by the base site id that the
        // regulars, occasionals and aisle calls use.
        return () -> quickShopService.getPastOrders(bannerManager.getBanner().getIdentifier())
                .compose(networkManager.networkChain());
    }

    @Provides
    QuickShopServiceApi.getProductsForPastOrder getProductsForPastOrder(
            QuickShopService quickShopService,
            NetworkRequestManager networkManager,
            IBannerManager bannerManager
    ) {
        // The order id is passed through unchanged, together with the banner identifier read at
        // call time.
        return orderId -> quickShopService.getProductsForPastOrder(bannerManager.getBanner().getIdentifier(), orderId)
                .compose(networkManager.networkChain());
    }

    @Provides
    QuickShopServiceApi.getAisles getAisles(
            IBannerManager bannerManager,
            QuickShopService quickShopService,
            NetworkRequestManager networkManager
    ) {
        return () -> quickShopService.getAisles(bannerManager.getBaseSiteId())
                .compose(networkManager.networkChain());
    }

    @Provides
    QuickShopServiceApi.getAisleProducts getAisleProducts(
            IBannerManager bannerManager,
            QuickShopService quickShopService,
            NetworkRequestManager networkManager
    ) {
        // Only the aisle id and page number are sent with the base site id here; no page size is
        // passed, unlike the regulars and occasionals lambdas.
        return (aisleId, pageNumber) -> quickShopService.getAisleProducts(bannerManager.getBaseSiteId(), aisleId, pageNumber)
                .compose(networkManager.networkChain());
    }
}
