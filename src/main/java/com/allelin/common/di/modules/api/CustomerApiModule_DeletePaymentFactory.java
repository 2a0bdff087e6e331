/*
 * Lets a component obtain the delete-payment wrapper through Dagger's Factory interface by
 * delegating to CustomerApiModule.deletePayment. The factory stores the module and five providers,
 * among them LDDatabase. On each get() every provider is asked for its current value, and the
 * static helper calls the module method with those values. A null return makes the helper throw,
 * so consumers only ever see a non-null wrapper.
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

public final class CustomerApiModule_DeletePaymentFactory
    implements Factory<CustomerServiceApi.deletePayment> {
  private final CustomerApiModule module;
  private final Provider<CustomerService> serviceProvider;
  private final Provider<NetworkRequestManager> networkRequestManagerProvider;
  private final Provider<IBannerManager> bannerManagerProvider;
  /**
   * The database provider is resolved at get() time and forwarded, just like the service, network
   * and banner providers.
   */
  private final Provider<LDDatabase> databaseProvider;
  public CustomerApiModule_DeletePaymentFactory(CustomerApiModule module,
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
  public CustomerServiceApi.deletePayment get() {
    // The argument order must match the module method: service, network manager, banner manager,
    // database.
    return deletePayment(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static CustomerApiModule_DeletePaymentFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    // Only wraps the constructor, so it can be used where the providers are known but no instance
    // exists yet.
    return new CustomerApiModule_DeletePaymentFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  public static CustomerServiceApi.deletePayment deletePayment(CustomerApiModule module,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager, LDDatabase database) {
    // Preconditions.checkNotNull throws NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.deletePayment(service, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
