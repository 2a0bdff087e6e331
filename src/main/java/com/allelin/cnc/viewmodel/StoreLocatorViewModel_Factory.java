/*
 * Builds StoreLocatorViewModel instances for Dagger by taking one dependency from each of five
 * Providers and passing them, in a fixed order, to the view model constructor. create wraps the
 * providers in a factory, and get resolves them on each call. newInstance is the direct
 * constructor path, which needs no providers at all.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorViewModel_Factory implements Factory<StoreLocatorViewModel> {
  /**
   * Each provider is stored unresolved and set only in the constructor, so building the factory
   * creates none of the dependencies.
   */
  private final Provider<PickupLocationRepository> pickupLocationRepositoryProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<PcxAnalyticsController> pcxAnalyticsControllerProvider;

  public StoreLocatorViewModel_Factory(
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<PcxAnalyticsController> pcxAnalyticsControllerProvider) {
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.pcxAnalyticsControllerProvider = pcxAnalyticsControllerProvider;
  }

  @Override
  public StoreLocatorViewModel get() {
    // Every call asks all five providers again and returns a new view model. Whether the
    // dependencies are shared between view models depends on how each provider is bound, not on
    // this factory.
    return newInstance(pickupLocationRepositoryProvider.get(), databaseProvider.get(), bannerManagerProvider.get(), preferencesProvider.get(), pcxAnalyticsControllerProvider.get());
  }

  public static StoreLocatorViewModel_Factory create(
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<PcxAnalyticsController> pcxAnalyticsControllerProvider) {
    // Static entry point that does the same as calling the constructor with the same five
    // providers.
    return new StoreLocatorViewModel_Factory(pickupLocationRepositoryProvider, databaseProvider, bannerManagerProvider, preferencesProvider, pcxAnalyticsControllerProvider);
  }

  public static StoreLocatorViewModel newInstance(
      PickupLocationRepository pickupLocationRepository, LDDatabase database,
      IBannerManager bannerManager, LDRxPreferences preferences,
      PcxAnalyticsController pcxAnalyticsController) {
    // Builds the view model straight from dependencies already in hand, with no provider lookups.
    return new StoreLocatorViewModel(pickupLocationRepository, database, bannerManager, preferences, pcxAnalyticsController);
  }
}
