/*
 * Supplies a CustomerServiceApi.getCustomerDetailsByBanner object to Dagger via
 * CustomerApiModule.provideGetCustomerDetailsByBanner. Unlike most sibling factories, it depends
 * only on a CustomerService and a NetworkRequestManager; no IBannerManager is passed to the
 * module. The two providers are stored at construction. On each get() they are resolved and
 * forwarded through the static method, which returns the module's object after a null check.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory implements Factory<CustomerServiceApi.getCustomerDetailsByBanner> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public CustomerServiceApi.getCustomerDetailsByBanner get() {
    // The service is fetched before the network request manager, matching the static method's
    // parameter order.
    return provideGetCustomerDetailsByBanner(module, serviceProvider.get(), networkRequestManagerProvider.get());
  }

  public static CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory create(
      CustomerApiModule module, Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory(module, serviceProvider, networkRequestManagerProvider);
  }

  public static CustomerServiceApi.getCustomerDetailsByBanner provideGetCustomerDetailsByBanner(
      CustomerApiModule module, CustomerService service,
      NetworkRequestManager networkRequestManager) {
    // The module's return value is passed through unchanged unless it is null, in which case a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(module.provideGetCustomerDetailsByBanner(service, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
