/*
 * Supplies a CustomerServiceApi.register object to Dagger through CustomerApiModule.register. The
 * factory keeps the module and providers for a CustomerService, a NetworkRequestManager and an
 * IBannerManager. Each get() resolves them in that order and calls the static register, which asks
 * the module for the object and rejects null. Nothing is cached, so repeated get() calls invoke
 * the module each time.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_RegisterFactory implements Factory<CustomerServiceApi.register> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public CustomerApiModule_RegisterFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.register get() {
    // Provider lookups happen here, at request time, so dependencies that are not yet available
    // only cause a failure once something actually asks for this object.
    return register(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_RegisterFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CustomerApiModule_RegisterFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.register register(CustomerApiModule module, CustomerService service,
      NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
    // The static form can be called directly with ready-made dependencies; it throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.register(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
