/*
 * Supplies a CustomerServiceApi.getOrder object to Dagger by delegating to
 * CustomerApiModule.getOrder, which also receives an LDDatabase. The factory holds the module plus
 * four providers. On each get() it pulls a service, a banner manager, a network request manager
 * and a database from those providers, in that order, and forwards them through the static
 * getOrder method. That method null-checks whatever the module returns. Unlike most sibling
 * factories here, the banner manager comes before the network request manager in every parameter
 * list of this file.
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

public final class CustomerApiModule_GetOrderFactory implements Factory<CustomerServiceApi.getOrder> {
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * This is the extra dependency that separates this factory from the three-provider ones; it is
   * passed straight through to the module and never used here.
   */
  private final Provider<LDDatabase> databaseProvider;

  public CustomerApiModule_GetOrderFactory(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerServiceApi.getOrder get() {
    // The order of provider calls follows module.getOrder's parameters, so changing the signature
    // there means changing this line, the constructor and create to match.
    return getOrder(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get());
  }

  public static CustomerApiModule_GetOrderFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new CustomerApiModule_GetOrderFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider, databaseProvider);
  }

  public static CustomerServiceApi.getOrder getOrder(CustomerApiModule module, CustomerService service,
      IBannerManager bannerManager, NetworkRequestManager networkRequestManager,
      LDDatabase database) {
    // Callers can use this static method without a factory instance when they already hold the
    // four dependencies; a null module result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getOrder(service, bannerManager, networkRequestManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
