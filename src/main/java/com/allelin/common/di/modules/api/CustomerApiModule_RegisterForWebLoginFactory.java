/*
 * Supplies a CustomerServiceApi.registerForWebLogin object to Dagger by delegating to
 * CustomerApiModule.registerForWebLogin. The module and three providers are stored at
 * construction; the service provider is named customerServiceProvider here but has the same
 * CustomerService type as in the sibling factories. Each get() pulls a CustomerService, a
 * NetworkRequestManager and an IBannerManager and forwards them through the static method. That
 * method null-checks the module's result. The factory holds no state beyond these final
 * references.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_RegisterForWebLoginFactory implements Factory<CustomerServiceApi.registerForWebLogin> {
  private final CustomerApiModule module;

  /**
   * The field name differs from the sibling factories, but only its type matters for what gets
   * injected.
   */
  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public CustomerApiModule_RegisterForWebLoginFactory(CustomerApiModule module,
      Provider<CustomerService> customerServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.customerServiceProvider = customerServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.registerForWebLogin get() {
    // Provider values are fetched in parameter order, service first, then network request manager,
    // then banner manager.
    return registerForWebLogin(module, customerServiceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_RegisterForWebLoginFactory create(CustomerApiModule module,
      Provider<CustomerService> customerServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new CustomerApiModule_RegisterForWebLoginFactory(module, customerServiceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.registerForWebLogin registerForWebLogin(CustomerApiModule module,
      CustomerService customerService, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // A null from the module is reported as a NullPointerException with this message; any other
    // value is returned as is.
    return Preconditions.checkNotNull(module.registerForWebLogin(customerService, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
