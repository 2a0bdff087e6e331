/*
 * Supplies a CustomerServiceApi.updatePayment object to Dagger by calling
 * CustomerApiModule.updatePayment with a CustomerService, a NetworkRequestManager, an
 * IBannerManager and an LDDatabase. The module and the four providers are stored once. Each get()
 * resolves the providers in that order and forwards the values through the static updatePayment,
 * which asks the module for the object and rejects null. The parameter order matches the
 * updatePassword factory, with the banner manager after the network request manager.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerApiModule_UpdatePaymentFactory implements Factory<CustomerServiceApi.updatePayment> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  /**
   * The LDDatabase is requested from this provider on every get() and passed to the module without
   * being inspected.
   */
  private final Provider<LDDatabase> databaseProvider;

  public CustomerApiModule_UpdatePaymentFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerServiceApi.updatePayment get() {
    // Because nothing is held between calls, two get() calls produce two module invocations,
    // whatever those return.
    return updatePayment(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static CustomerApiModule_UpdatePaymentFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new CustomerApiModule_UpdatePaymentFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  public static CustomerServiceApi.updatePayment updatePayment(CustomerApiModule module, CustomerService service,
      NetworkRequestManager networkRequestManager, IBannerManager bannerManager, LDDatabase db) {
    // The module's return value is checked for null, and a NullPointerException with this message
    // is thrown if it is missing; otherwise it is returned unchanged.
    return Preconditions.checkNotNull(module.updatePayment(service, networkRequestManager, bannerManager, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
