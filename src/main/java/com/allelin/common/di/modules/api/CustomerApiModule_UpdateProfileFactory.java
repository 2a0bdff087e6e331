/*
 * Supplies CustomerServiceApi.updateProfile to a Dagger graph by pairing a CustomerApiModule
 * instance with four providers for its dependencies. get pulls one value from each provider, in
 * parameter order, and hands them with the module to the static updateProfile, which calls the
 * module's updateProfile and rejects a null result. create and the constructor only store their
 * arguments, so nothing is resolved until get runs.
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

public final class CustomerApiModule_UpdateProfileFactory implements Factory<CustomerServiceApi.updateProfile> {
  /**
   * Module instance whose updateProfile method builds the value; the factory holds it rather than
   * creating one, so the graph decides which module object is used.
   */
  private final CustomerApiModule module;

  private final Provider<CustomerService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  public CustomerApiModule_UpdateProfileFactory(CustomerApiModule module,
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
  public CustomerServiceApi.updateProfile get() {
    // Every provider is asked again on each call, so the module receives whatever the providers
    // yield at that moment.
    return updateProfile(module, serviceProvider.get(), networkRequestManagerProvider.get(), bannerManagerProvider.get(), databaseProvider.get());
  }

  public static CustomerApiModule_UpdateProfileFactory create(CustomerApiModule module,
      Provider<CustomerService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new CustomerApiModule_UpdateProfileFactory(module, serviceProvider, networkRequestManagerProvider, bannerManagerProvider, databaseProvider);
  }

  public static CustomerServiceApi.updateProfile updateProfile(CustomerApiModule instance,
      CustomerService service, NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager, LDDatabase database) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of letting null enter the graph.
    return Preconditions.checkNotNull(instance.updateProfile(service, networkRequestManager, bannerManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
