/*
 * Supplies a CustomerServiceApi.getCustomerPreferences object to Dagger by delegating to
 * CustomerApiModule.getCustomerPreferences. The constructor or create stores the module and three
 * providers. Each get() call then pulls a CustomerService, a NetworkRequestManager and an
 * IBannerManager from those providers and passes them to the static method, which calls the module
 * and rejects a null result. The factory keeps no result of its own, so every get() reaches the
 * module again.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_GetCustomerPreferencesFactory implements Factory<CustomerServiceApi.getCustomerPreferences> {
  /**
   * The module instance does the actual construction, and the same instance is reused for every
   * get() call.
   */
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public CustomerApiModule_GetCustomerPreferencesFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.getCustomerPreferences get() {
    // The providers are resolved here rather than in the constructor, so a null provider handed to
    // the constructor only fails at this point, with a NullPointerException.
    return getCustomerPreferences(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_GetCustomerPreferencesFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CustomerApiModule_GetCustomerPreferencesFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.getCustomerPreferences getCustomerPreferences(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null; otherwise the module's value is returned unchanged.
    return Preconditions.checkNotNull(module.getCustomerPreferences(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
