/*
 * Dagger Factory for FenrolorFlyerServiceApi.getFlyerProducts, holding the FenrolorFlyerApiModule
 * and providers for the service and the network request manager. get resolves both providers and
 * passes them, with the module, to the static getFlyerProducts. That method calls the module
 * method and throws NullPointerException if it returns null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.FenrolorFlyerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FenrolorFlyerApiModule_GetFlyerProductsFactory implements Factory<FenrolorFlyerServiceApi.getFlyerProducts> {
  private final FenrolorFlyerApiModule module;

  private final Provider<FenrolorFlyerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Only stores references; neither provider is asked for a value until get runs.
   */
  public FenrolorFlyerApiModule_GetFlyerProductsFactory(FenrolorFlyerApiModule module,
      Provider<FenrolorFlyerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public FenrolorFlyerServiceApi.getFlyerProducts get() {
    // No banner manager is needed here, because the module's products lambda takes every request
    // value from its caller.
    return getFlyerProducts(module, serviceProvider.get(), networkRequestManagerProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static FenrolorFlyerApiModule_GetFlyerProductsFactory create(FenrolorFlyerApiModule module,
      Provider<FenrolorFlyerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new FenrolorFlyerApiModule_GetFlyerProductsFactory(module, serviceProvider, networkRequestManagerProvider);
  }

  public static FenrolorFlyerServiceApi.getFlyerProducts getFlyerProducts(
      FenrolorFlyerApiModule instance, FenrolorFlyerService service,
      NetworkRequestManager networkRequestManager) {
    return Preconditions.checkNotNull(instance.getFlyerProducts(service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
