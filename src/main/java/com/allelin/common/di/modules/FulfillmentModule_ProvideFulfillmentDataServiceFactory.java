/*
 * Supplies IFulfillmentDataService by taking the API service, banner manager and app-info
 * repository from their providers on each get(). It hands them to the module, which wraps them in
 * its anonymous implementation. A null from the module raises NullPointerException. The factory
 * keeps no instance, so each get() builds a new data service object.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.ui.IBannerManager;
import com.allelin.pcx.services.FulfillmentApiService;
import com.allelin.pcxfulfillmentcore.repository.IFulfillmentDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FulfillmentModule_ProvideFulfillmentDataServiceFactory implements Factory<IFulfillmentDataService> {
  private final FulfillmentModule module;

  private final Provider<FulfillmentApiService> apiServiceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * Stores the module and the three providers; nothing is resolved at construction.
   */
  public FulfillmentModule_ProvideFulfillmentDataServiceFactory(FulfillmentModule module,
      Provider<FulfillmentApiService> apiServiceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public IFulfillmentDataService get() {
    // All three dependencies are resolved fresh per call, in the order the module method declares
    // them.
    return provideFulfillmentDataService(module, apiServiceProvider.get(), bannerManagerProvider.get(), appInfoRepositoryProvider.get());
  }

  public static FulfillmentModule_ProvideFulfillmentDataServiceFactory create(
      FulfillmentModule module,
      Provider<FulfillmentApiService> apiServiceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new FulfillmentModule_ProvideFulfillmentDataServiceFactory(module, apiServiceProvider, bannerManagerProvider, appInfoRepositoryProvider);
  }

  public static IFulfillmentDataService provideFulfillmentDataService(FulfillmentModule instance,
      FulfillmentApiService apiService, IBannerManager bannerManager,
      AppInfoRepository appInfoRepository) {
    // The module method captures these arguments in its returned object, so they live as long as
    // that data service does.
    return Preconditions.checkNotNull(instance.provideFulfillmentDataService(apiService, bannerManager, appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
