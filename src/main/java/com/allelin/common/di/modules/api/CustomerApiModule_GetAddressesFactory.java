/*
 * Provides the addresses wrapper by routing Dagger's Factory.get() to
 * CustomerApiModule.getAddresses. The module and three providers are kept from construction. Each
 * get() resolves the providers and passes the values to the static helper, which invokes the
 * module method and rejects a null. Since no wrapper is cached, each request to the factory
 * creates the wrapper anew.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_GetAddressesFactory
    implements Factory<CustomerServiceApi.getAddresses> {
  private final CustomerApiModule module;
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  /**
   * The banner manager is resolved here, but its identifier is read only when the resulting
   * wrapper runs.
   */
  private final Provider<IBannerManager> bannerManagerProvider;
  public CustomerApiModule_GetAddressesFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.getAddresses get() {
    // Resolves service, network manager and banner manager in the module method's parameter order.
    return getAddresses(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_GetAddressesFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    // Convenience entry that only forwards to the constructor.
    return new CustomerApiModule_GetAddressesFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.getAddresses getAddresses(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // Usable without a factory instance. If the module returns null, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.getAddresses(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
