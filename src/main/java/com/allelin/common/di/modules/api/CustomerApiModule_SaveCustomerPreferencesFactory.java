/*
 * Supplies a CustomerServiceApi.saveCustomerPreferences object to Dagger by calling
 * CustomerApiModule.saveCustomerPreferences. The constructor, or create, captures the module and
 * providers for a CustomerService, a NetworkRequestManager and an IBannerManager. Each get()
 * resolves all three and passes them to the static method, which returns the module's object after
 * checking it is not null. The factory stores no produced value, so each request goes back to the
 * module.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_SaveCustomerPreferencesFactory implements Factory<CustomerServiceApi.saveCustomerPreferences> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Like the other providers, this one is dereferenced only in get(), never in the constructor.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  public CustomerApiModule_SaveCustomerPreferencesFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.saveCustomerPreferences get() {
    // Each call reaches the module again, so any reuse of a single saveCustomerPreferences
    // instance has to come from the module or from scoping outside this class.
    return saveCustomerPreferences(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_SaveCustomerPreferencesFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CustomerApiModule_SaveCustomerPreferencesFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // A null result from the module is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.saveCustomerPreferences(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
