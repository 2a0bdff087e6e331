/*
 * Dagger Factory for FenrolorFlyerServiceApi.getFlyerForStore. It keeps the FenrolorFlyerApiModule
 * and providers for the service, the network request manager and the banner manager. On get it
 * resolves all three and delegates to the module's getFlyerForStore. The static getFlyerForStore
 * performs that delegation and turns a null result into a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.FenrolorFlyerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FenrolorFlyerApiModule_GetFlyerForStoreFactory implements Factory<FenrolorFlyerServiceApi.getFlyerForStore> {
  private final FenrolorFlyerApiModule module;

  private final Provider<FenrolorFlyerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * The module receives the banner manager rather than a merchant id, because the module's lambda
   * reads the merchant id on each request.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  public FenrolorFlyerApiModule_GetFlyerForStoreFactory(FenrolorFlyerApiModule module,
      Provider<FenrolorFlyerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public FenrolorFlyerServiceApi.getFlyerForStore get() {
    // Providers are queried on every get, in the order service, network manager, banner manager.
    return getFlyerForStore(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static FenrolorFlyerApiModule_GetFlyerForStoreFactory create(FenrolorFlyerApiModule module,
      Provider<FenrolorFlyerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new FenrolorFlyerApiModule_GetFlyerForStoreFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static FenrolorFlyerServiceApi.getFlyerForStore getFlyerForStore(FenrolorFlyerApiModule instance,
      FenrolorFlyerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // The exception stops a null lambda from being injected; the message states the rule that
    // @Provides methods not marked @Nullable must not return null.
    return Preconditions.checkNotNull(instance.getFlyerForStore(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
