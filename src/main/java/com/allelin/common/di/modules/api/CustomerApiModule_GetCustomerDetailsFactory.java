/*
 * Makes the customer-details wrapper available through Dagger's Factory by delegating to
 * CustomerApiModule.getCustomerDetails. Construction stores the module and three providers. get()
 * resolves them and passes them to the static helper, which calls the module method and refuses a
 * null result. Calling get() sends no request and writes nothing; the fetch and the local save of
 * customer details happen only when the returned wrapper is invoked.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_GetCustomerDetailsFactory
    implements Factory<CustomerServiceApi.getCustomerDetails> {
  private final CustomerApiModule module;
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  /**
   * The banner manager is resolved on each get(), and the wrapper consults it for the identifier
   * at request time.
   */
  private final Provider<IBannerManager> bannerManagerProvider;
  public CustomerApiModule_GetCustomerDetailsFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.getCustomerDetails get() {
    // Resolves the three dependencies in the module method's parameter order.
    return getCustomerDetails(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_GetCustomerDetailsFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    // Builds the factory from providers by forwarding to the constructor.
    return new CustomerApiModule_GetCustomerDetailsFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.getCustomerDetails getCustomerDetails(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // A null return from the module becomes a NullPointerException with this message, so the
    // component never hands out a null wrapper.
    return Preconditions.checkNotNull(module.getCustomerDetails(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
