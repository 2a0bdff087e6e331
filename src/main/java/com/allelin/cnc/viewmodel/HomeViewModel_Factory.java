/*
 * Supplies HomeViewModel instances through Dagger's Factory interface by holding one Provider per
 * constructor dependency. Each get() call asks every provider for a value and builds a fresh view
 * model from them. create wraps a set of providers into a factory, and newInstance calls the
 * constructor directly for callers that already hold the dependencies. Either way, the returned
 * view model still needs init before its streams exist.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.adobe.TargetService;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * One provider per HomeViewModel constructor parameter, in the same order, because get() passes
   * the resolved values positionally.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<SiteInfoServiceApi.getHomeContent> homeContentProvider;

  private final Provider<ProductServiceApi.getHomeProducts> homeProductsProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<TargetService.FetchQuickShopExperience> fetchQuickShopExperienceProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public HomeViewModel_Factory(Provider<IBannerManager> bannerManagerProvider,
      Provider<SiteInfoServiceApi.getHomeContent> homeContentProvider,
      Provider<ProductServiceApi.getHomeProducts> homeProductsProvider,
      Provider<LDDatabase> databaseProvider, Provider<LDRxPreferences> preferencesProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<TargetService.FetchQuickShopExperience> fetchQuickShopExperienceProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.homeContentProvider = homeContentProvider;
    this.homeProductsProvider = homeProductsProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.fetchQuickShopExperienceProvider = fetchQuickShopExperienceProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call resolves each provider again and always builds a new HomeViewModel. Whether the
    // dependencies themselves are shared depends on each provider's binding, not on this factory.
    return newInstance(bannerManagerProvider.get(), homeContentProvider.get(), homeProductsProvider.get(), databaseProvider.get(), preferencesProvider.get(), apiValuesManagerProvider.get(), fetchQuickShopExperienceProvider.get(), deeplinkManagerProvider.get(), onlineCartRepositoryProvider.get(), appInfoRepositoryProvider.get(), analyticsControllerProvider.get());
  }

  /**
   * Same as calling the constructor; kept static so a factory can be built without naming the
   * class's constructor.
   */
  public static HomeViewModel_Factory create(Provider<IBannerManager> bannerManagerProvider,
      Provider<SiteInfoServiceApi.getHomeContent> homeContentProvider,
      Provider<ProductServiceApi.getHomeProducts> homeProductsProvider,
      Provider<LDDatabase> databaseProvider, Provider<LDRxPreferences> preferencesProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<TargetService.FetchQuickShopExperience> fetchQuickShopExperienceProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new HomeViewModel_Factory(bannerManagerProvider, homeContentProvider, homeProductsProvider, databaseProvider, preferencesProvider, apiValuesManagerProvider, fetchQuickShopExperienceProvider, deeplinkManagerProvider, onlineCartRepositoryProvider, appInfoRepositoryProvider, analyticsControllerProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor, so callers are
   * responsible for supplying every dependency.
   */
  public static HomeViewModel newInstance(IBannerManager bannerManager,
      SiteInfoServiceApi.getHomeContent homeContent,
      ProductServiceApi.getHomeProducts homeProducts, LDDatabase database,
      LDRxPreferences preferences, ApiValuesManager apiValuesManager,
      TargetService.FetchQuickShopExperience fetchQuickShopExperience,
      DeeplinkManager deeplinkManager, IOnlineCartRepository onlineCartRepository,
      AppInfoRepository appInfoRepository, PcxAnalyticsController analyticsController) {
    return new HomeViewModel(bannerManager, homeContent, homeProducts, database, preferences, apiValuesManager, fetchQuickShopExperience, deeplinkManager, onlineCartRepository, appInfoRepository, analyticsController);
  }
}
