/*
 * Supplies a CustomerServiceApi.pcidAccountSync object to Dagger by delegating to
 * CustomerApiModule.providePcidAccountSync. The module and providers for a CustomerService, a
 * NetworkRequestManager and an IBannerManager are captured once. Every get() resolves the three
 * providers in that order and hands the values to the static method. That method calls the module
 * and throws if the result is null. The factory does not remember earlier results.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_ProvidePcidAccountSyncFactory implements Factory<CustomerServiceApi.pcidAccountSync> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * This provider is only dereferenced inside get(), so the banner manager is looked up lazily at
   * each request.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  public CustomerApiModule_ProvidePcidAccountSyncFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.pcidAccountSync get() {
    // All three dependencies are obtained fresh from their providers before the module is called,
    // so a failing provider aborts this call before the module runs.
    return providePcidAccountSync(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_ProvidePcidAccountSyncFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CustomerApiModule_ProvidePcidAccountSyncFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.pcidAccountSync providePcidAccountSync(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // The null check turns a null module result into a NullPointerException with this message
    // rather than letting null reach the injection site.
    return Preconditions.checkNotNull(module.providePcidAccountSync(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
