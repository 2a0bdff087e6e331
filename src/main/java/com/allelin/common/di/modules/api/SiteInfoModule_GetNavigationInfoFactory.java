/*
 * Dagger factory for SiteInfoServiceApi.getNavigationInfo, the one site-info binding that needs
 * LDDatabase. The module uses the database to read PcxSettings and to cache the navigation result.
 * get() resolves the service, request manager, banner manager and database providers in that
 * order. It passes them to the static getNavigationInfo, which delegates to the module and rejects
 * null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteInfoModule_GetNavigationInfoFactory implements Factory<SiteInfoServiceApi.getNavigationInfo> {
  private final SiteInfoModule module;

  private final Provider<SiteInfoService> serviceProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  /**
   * Holding a provider here means the database is not obtained until get() runs.
   */
  private final Provider<LDDatabase> databaseProvider;

  public SiteInfoModule_GetNavigationInfoFactory(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SiteInfoServiceApi.getNavigationInfo get() {
    // All four dependencies are resolved on each call, in the same order as the module method's
    // parameters.
    return getNavigationInfo(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static SiteInfoModule_GetNavigationInfoFactory create(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new SiteInfoModule_GetNavigationInfoFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  /**
   * This static entry point lets callers that already have the resolved dependencies skip the
   * factory. A null from the module is turned into a NullPointerException here.
   */
  public static SiteInfoServiceApi.getNavigationInfo getNavigationInfo(SiteInfoModule instance,
      SiteInfoService service, NetworkRequestManager requestManager, IBannerManager bannerManager,
      LDDatabase database) {
    return Preconditions.checkNotNull(instance.getNavigationInfo(service, requestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
