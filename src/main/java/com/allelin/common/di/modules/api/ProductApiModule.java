/*
 * Supplies Dagger bindings for product lookups: one singleton ProductService built by Retrofit,
 * and a set of small functional objects that each wrap one ProductService call. Each wrapper
 * except the home-products one reads the banner identifier from IBannerManager inside the lambda,
 * at call time rather than at binding time, so a banner change affects later calls. Every returned
 * stream goes through networkRequestManager.networkChain() via compose, so callers get the shared
 * network handling. Paged calls take their page size from the integer bound under the name
 * DEFAULT_PAGE_SIZE.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.LDApp;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.pcxcore.LocaleUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Creates an instance of Retrofit API for use with Dagger 2.
 */
@dagger.Module
public class ProductApiModule {
  public static final String GET_CART_STARTER = "getCartStarter";

  /**
   * Singleton scope means the one Retrofit-generated implementation is shared by every lambda
   * built below.
   */
  @Provides
  @Singleton
  ProductService provideProductService(Retrofit retrofit) {
    return retrofit.create(ProductService.class);
  }

  /**
   * Binds the search function type despite the method's name. The page size is captured once when
   * the binding is created, while query, sort code, filters and page come from each call.
   */
  @Provides
  ProductServiceApi.search provideGetCartStarter(IBannerManager manager,
                                                 ProductService service,
                                                 NetworkRequestManager networkRequestManager,
                                                 LDDatabase database,
                                                 @Named("DEFAULT_PAGE_SIZE") int pageSize) {
    // Read from the app component when the binding is built, not per search, so LDApp's component
    // must already exist by then; every call of the lambda reuses this instance.
    CrashlyticsManager crashlyticsManager = LDApp.getAppComponent().getCrashlyticsManager();
    return (query, sortCode, nutritionalFilters, page) -> {
      // Logs each search before the request is made. The LocaleUtils locale governs formatting, so
      // page 2 with a page size of 20 comes out as "page 2, pageSize 20" with that locale's
      // digits.
      crashlyticsManager.log(
              String.format(LocaleUtils.getLocale(), "Searching for %s on %s banner, " +
                      "sortCode %s, filters %s, page %d, pageSize %d", query,
                      manager.getBanner().getIdentifier(), sortCode, nutritionalFilters, page,
                      pageSize));
      // The banner is read again here, separately from the log line, and is passed first, ahead of
      // the caller's arguments.
      return service.search(manager.getBanner().getIdentifier(), query, sortCode,
              nutritionalFilters, page, pageSize).compose(networkRequestManager.networkChain());
    };
  }

  @Provides
  ProductServiceApi.getTypeAhead getTypeAhead(IBannerManager manager, ProductService service,
                                              NetworkRequestManager networkRequestManager) {
    // Type-ahead sends only the banner and the query; it has no sort code, filters or paging.
    return (query) -> service.getTypeAhead(manager.getBanner().getIdentifier(), query)
            .compose(networkRequestManager.networkChain());
  }

  @Provides
  ProductServiceApi.getProductDetails provideGetProductDetails(IBannerManager manager,
                                                               ProductService service,
                                                               NetworkRequestManager networkRequestManager,
                                                               LDDatabase database) {
    // Fetches one product's details by id within the current banner.
    return (productId) -> service.getProductDetails(manager.getBanner().getIdentifier(), productId)
            .compose(networkRequestManager.networkChain());
  }

  @Provides
  ProductServiceApi.getRecommendedProducts providesGetRecommendedProducts(IBannerManager manager,
                                                                          ProductService service,
                                                                          NetworkRequestManager networkRequestManager) {
    // Recommendations are keyed by product id and the current banner.
    return (productId) -> service.getRecommendedProducts(manager.getBanner().getIdentifier(),
            productId).compose(networkRequestManager.networkChain());
  }

  @Provides
  ProductServiceApi.getDeals provideGetDeals(IBannerManager manager,
                                             ProductService service,
                                             NetworkRequestManager networkRequestManager,
                                             LDDatabase database,
                                             @Named("DEFAULT_PAGE_SIZE") int pageSize) {
    // Same paging shape as search but without a query: the caller gives sort code, filters and
    // page, and the page size is fixed at binding time.
    return (sortCode, nutritionalFilters, page) -> service.getDeals(
            manager.getBanner().getIdentifier(), sortCode, nutritionalFilters, page, pageSize)
            .compose(networkRequestManager.networkChain());
  }

  @Provides
  ProductServiceApi.getProductByUPC getProductByUPC(IBannerManager manager,
                                                    ProductService service,
                                                    NetworkRequestManager networkRequestManager) {
    // Looks up a product by its UPC within the current banner.
    return (upc) ->
            service.getProductByUPC(manager.getBanner().getIdentifier(), upc)
                    .compose(networkRequestManager.networkChain());
  }

  @Provides
  ProductServiceApi.getFlyerProducts getFlyerProducts(IBannerManager manager,
                                                      ProductService service,
                                                      NetworkRequestManager networkRequestManager,
                                                      LDDatabase database,
                                                      @Named("DEFAULT_PAGE_SIZE") int pageSize) {
    // Flyer products page exactly like deals: per-call sort code, filters and page, with the bound
    // page size appended.
    return (sortCode, nutritionalFilters, page) -> service.getFlyerProducts(
            manager.getBanner().getIdentifier(), sortCode, nutritionalFilters, page, pageSize)
            .compose(networkRequestManager.networkChain());
  }

  @Provides
  ProductServiceApi.getHomeProducts getHomeProducts(ProductService service,
                                                    NetworkRequestManager networkRequestManager) {
    // The only binding with no banner identifier; the caller's sort-code map goes to the service
    // as given.
    return (sortCodeMap) ->
            service.getHomeProducts(sortCodeMap).compose(networkRequestManager.networkChain());
  }
}
