/*
 * Adapts CustomerApiModule.acceptShopScanTerms to Dagger's Factory interface so a component can
 * obtain the shop-scan terms wrapper on demand. The constructor keeps the module and three
 * providers. get() resolves each provider at that moment and goes through the static helper, which
 * calls the module method and rejects a null result. Nothing is cached, so each get() runs the
 * module method again.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_AcceptShopScanTermsFactory
    implements Factory<CustomerServiceApi.acceptShopScanTerms> {
  private final CustomerApiModule module;
  /**
   * Providers are held instead of instances, so each dependency is resolved only when get() runs
   * and follows its own scoping.
   */
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  private final Provider<IBannerManager> bannerManagerProvider;
  public CustomerApiModule_AcceptShopScanTermsFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CustomerServiceApi.acceptShopScanTerms get() {
    // The arguments are resolved in the order the module method declares them: service, network
    // manager, banner manager.
    return acceptShopScanTerms(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static CustomerApiModule_AcceptShopScanTermsFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    // Forwards to the constructor so that callers can build the factory from providers alone.
    return new CustomerApiModule_AcceptShopScanTermsFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider);
  }

  public static CustomerServiceApi.acceptShopScanTerms acceptShopScanTerms(
      CustomerApiModule module, CustomerService service,
      NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null wrapper never reaches a consumer.
    return Preconditions.checkNotNull(module.acceptShopScanTerms(service, networkRequestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
