/*
 * Supplies the forgot-password wrapper by delegating to CustomerApiModule.forgotPassword through
 * Dagger's Factory interface. The module and three providers are captured at construction. get()
 * pulls current values from the providers and passes them to the static helper, which calls the
 * module and fails on a null result. Because nothing is stored, repeated get() calls produce
 * repeated module calls.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_ForgotPasswordFactory
    implements Factory<CustomerServiceApi.forgotPassword> {
  private final CustomerApiModule module;
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  /**
   * Only the banner manager instance is fixed at get() time; the wrapper asks it for the banner
   * identifier later, when a request is sent.
   */
  private final Provider<IBannerManager> bannerManagerProvider;
  public CustomerApiModule_ForgotPasswordFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.forgotPassword get() {
    // Resolves the three providers in the order the module method declares them.
    return forgotPassword(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_ForgotPasswordFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    // Forwards straight to the constructor.
    return new CustomerApiModule_ForgotPasswordFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.forgotPassword forgotPassword(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager) {
    // A null from the module method raises a NullPointerException with this message, never a null
    // wrapper.
    return Preconditions.checkNotNull(module.forgotPassword(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
