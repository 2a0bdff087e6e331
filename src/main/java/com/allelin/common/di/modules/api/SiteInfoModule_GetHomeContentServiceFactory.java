/*
 * Dagger factory for SiteInfoServiceApi.getHomeContent. The constructor and create() only keep the
 * module plus providers for the service, request manager and banner manager. get() resolves those
 * three in declaration order and forwards them to the static getHomeContentService. That method
 * invokes the module method and turns a null return into a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteInfoModule_GetHomeContentServiceFactory implements Factory<SiteInfoServiceApi.getHomeContent> {
  private final SiteInfoModule module;

  private final Provider<SiteInfoService> serviceProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public SiteInfoModule_GetHomeContentServiceFactory(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public SiteInfoServiceApi.getHomeContent get() {
    // The module's lambda captures the banner manager passed here, and it reads the banner only
    // when the content request is made.
    return getHomeContentService(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get());
  }

  /**
   * This static creator is equivalent to the constructor and resolves nothing, so it can be called
   * before any dependency is available.
   */
  public static SiteInfoModule_GetHomeContentServiceFactory create(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new SiteInfoModule_GetHomeContentServiceFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider);
  }

  public static SiteInfoServiceApi.getHomeContent getHomeContentService(SiteInfoModule instance,
      SiteInfoService service, NetworkRequestManager requestManager, IBannerManager bannerManager) {
    return Preconditions.checkNotNull(instance.getHomeContentService(service, requestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
