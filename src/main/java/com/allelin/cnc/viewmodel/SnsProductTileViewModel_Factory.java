/*
 * Dagger factory for SnsProductTileViewModel that keeps one provider for each constructor
 * dependency. get resolves all four providers on every call and passes them to newInstance in
 * constructor order, so each call yields a new view model. Unlike the FAQ factory, create builds a
 * new factory each time.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsProductTileViewModel_Factory implements Factory<SnsProductTileViewModel> {
  /**
   * Supplies the analytics manager that records the tile's quantity add and remove actions.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the loyalty offers service that init calls for PC Optimum customers.
   */
  private final Provider<LoyaltyServiceApi.getOffers> getOffersServiceProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public SnsProductTileViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyServiceApi.getOffers> getOffersServiceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getOffersServiceProvider = getOffersServiceProvider;
    this.databaseProvider = databaseProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public SnsProductTileViewModel get() {
    // Each get reads every provider again, so the view model receives whatever instances the
    // providers' scoping returns at that moment.
    return newInstance(
        analyticsManagerProvider.get(),
        getOffersServiceProvider.get(),
        databaseProvider.get(),
        bannerManagerProvider.get());
  }

  public static SnsProductTileViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyServiceApi.getOffers> getOffersServiceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new SnsProductTileViewModel_Factory(analyticsManagerProvider, getOffersServiceProvider, databaseProvider, bannerManagerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies without going through the providers.
   */
  public static SnsProductTileViewModel newInstance(AnalyticsManager analyticsManager,
      LoyaltyServiceApi.getOffers getOffersService, LDDatabase database,
      IBannerManager bannerManager) {
    return new SnsProductTileViewModel(analyticsManager, getOffersService, database, bannerManager);
  }
}
