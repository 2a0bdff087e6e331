/*
 * Supplies ProductRecyclerViewViewModel instances through Dagger. The factory holds one Provider
 * per constructor dependency, and each get call asks every provider for a value and passes them in
 * constructor order to newInstance. create builds the factory from the eight providers, and
 * newInstance calls the constructor directly for callers that already hold the dependencies.
 */
package com.allelin.common.ui.widget.product;

import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph can ask it for a view model whenever one is
 * needed.
 */
public final class ProductRecyclerViewViewModel_Factory implements Factory<ProductRecyclerViewViewModel> {
  /**
   * Providers are kept instead of values, so each get call fetches its dependencies at that
   * moment, with whatever scoping each provider applies.
   */
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public ProductRecyclerViewViewModel_Factory(Provider<LDDatabase> databaseProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public ProductRecyclerViewViewModel get() {
    return newInstance(databaseProvider.get(), shoppingListManagerProvider.get(), appModeManagerProvider.get(), bannerManagerProvider.get(), deeplinkManagerProvider.get(), analyticsManagerProvider.get(), crashlyticsManagerProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the same eight providers in
   * the same order.
   */
  public static ProductRecyclerViewViewModel_Factory create(
      Provider<LDDatabase> databaseProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new ProductRecyclerViewViewModel_Factory(databaseProvider, shoppingListManagerProvider, appModeManagerProvider, bannerManagerProvider, deeplinkManagerProvider, analyticsManagerProvider, crashlyticsManagerProvider, appInfoRepositoryProvider);
  }

  public static ProductRecyclerViewViewModel newInstance(LDDatabase database,
      ShoppingListManager shoppingListManager, AppModeManager appModeManager,
      IBannerManager bannerManager, DeeplinkManager deeplinkManager,
      AnalyticsManager analyticsManager, CrashlyticsManager crashlyticsManager,
      AppInfoRepository appInfoRepository) {
    return new ProductRecyclerViewViewModel(database, shoppingListManager, appModeManager, bannerManager, deeplinkManager, analyticsManager, crashlyticsManager, appInfoRepository);
  }
}
