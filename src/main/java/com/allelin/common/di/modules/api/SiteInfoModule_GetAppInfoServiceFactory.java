/*
 * Dagger factory for the SiteInfoServiceApi.getAppInfo binding. get() resolves the SiteInfoService
 * and NetworkErrorManager from their providers and passes them with the module to the static
 * getAppInfoService, which calls the module and throws on a null result. Only these two
 * dependencies are needed, because that endpoint maps its own errors instead of going through a
 * request manager.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.services.SiteInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteInfoModule_GetAppInfoServiceFactory implements Factory<SiteInfoServiceApi.getAppInfo> {
  private final SiteInfoModule module;

  private final Provider<SiteInfoService> serviceProvider;

  private final Provider<NetworkErrorManager> networkErrorManagerProvider;

  public SiteInfoModule_GetAppInfoServiceFactory(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkErrorManager> networkErrorManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkErrorManagerProvider = networkErrorManagerProvider;
  }

  @Override
  public SiteInfoServiceApi.getAppInfo get() {
    // The providers are consulted on each call. The SiteInfoService binding is @Singleton in the
    // module, so that one resolves to the same instance within a component.
    return getAppInfoService(module, serviceProvider.get(), networkErrorManagerProvider.get());
  }

  public static SiteInfoModule_GetAppInfoServiceFactory create(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkErrorManager> networkErrorManagerProvider) {
    return new SiteInfoModule_GetAppInfoServiceFactory(module, serviceProvider, networkErrorManagerProvider);
  }

  public static SiteInfoServiceApi.getAppInfo getAppInfoService(SiteInfoModule instance, SiteInfoService service,
      NetworkErrorManager networkErrorManager) {
    return Preconditions.checkNotNull(instance.getAppInfoService(service, networkErrorManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
