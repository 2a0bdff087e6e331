/*
 * Dependency injection factory that creates a StoreLocatorLinkViewModel by pulling its three
 * dependencies from providers. get queries every provider again on each call, so instance reuse
 * depends on how those providers are scoped. create wraps the given providers, and newInstance
 * calls the constructor with values that are already available.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorLinkViewModel_Factory implements Factory<StoreLocatorLinkViewModel> {
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public StoreLocatorLinkViewModel_Factory(Provider<IBannerManager> bannerManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public StoreLocatorLinkViewModel get() {
    // Arguments follow the constructor order: banner manager, database, app info repository.
    return newInstance(bannerManagerProvider.get(), databaseProvider.get(), appInfoRepositoryProvider.get());
  }

  public static StoreLocatorLinkViewModel_Factory create(
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new StoreLocatorLinkViewModel_Factory(bannerManagerProvider, databaseProvider, appInfoRepositoryProvider);
  }

  public static StoreLocatorLinkViewModel newInstance(IBannerManager bannerManager,
      LDDatabase database, AppInfoRepository appInfoRepository) {
    return new StoreLocatorLinkViewModel(bannerManager, database, appInfoRepository);
  }
}
