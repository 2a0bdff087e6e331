/*
 * Adapts CustomerApiModule.addPayment to Dagger's Factory so the add-payment wrapper can be
 * requested from a component. It holds the module and five providers, including one for
 * LDDatabase. Each get() resolves all of them and hands them to the static helper, which invokes
 * the module method and refuses a null result. No result is kept between calls.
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

public final class CustomerApiModule_AddPaymentFactory
    implements Factory<CustomerServiceApi.addPayment> {
  private final CustomerApiModule module;
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  private final Provider<IBannerManager> bannerManagerProvider;
  /**
   * The database provider is resolved on every get(), like the others, and its value is passed on
   * to the module method.
   */
  private final Provider<LDDatabase> databaseProvider;
  public CustomerApiModule_AddPaymentFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerServiceApi.addPayment get() {
    // Each provider is resolved in the parameter order of module.addPayment.
    return addPayment(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static CustomerApiModule_AddPaymentFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    // Builds the factory directly from its providers without further work.
    return new CustomerApiModule_AddPaymentFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  public static CustomerServiceApi.addPayment addPayment(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager, LDDatabase database) {
    // Callable without a factory instance when the dependencies are already at hand. checkNotNull
    // turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.addPayment(service, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
