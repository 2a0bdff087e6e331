/*
 * Supplies a CustomerServiceApi.getOrders object to Dagger through CustomerApiModule.getOrders.
 * The module and three providers are fixed at construction, either directly or through create.
 * Each get() fetches a CustomerService, a NetworkRequestManager and an IBannerManager, then calls
 * the static getOrders. That method asks the module for the object and throws if it gets null
 * back. No value is cached in the factory between calls.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_GetOrdersFactory implements Factory<CustomerServiceApi.getOrders> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public CustomerApiModule_GetOrdersFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.getOrders get() {
    // Each call asks all three providers again, so whether the same dependency instances come back
    // depends on how those providers are scoped, not on this class.
    return getOrders(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_GetOrdersFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CustomerApiModule_GetOrdersFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.getOrders getOrders(CustomerApiModule module, CustomerService service,
      NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
    // A null result from the module turns into a NullPointerException with this message, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNull(module.getOrders(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
