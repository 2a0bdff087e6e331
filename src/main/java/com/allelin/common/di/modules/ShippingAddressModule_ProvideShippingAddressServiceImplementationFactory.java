/*
 * Supplies ShippingAddressApiService objects to the dependency graph by forwarding to a held
 * ShippingAddressModule. The constructor, or create, stores the module and three providers. Each
 * get() call pulls a ShippingAddressService, an LDDatabase and a NetworkRequestManager from those
 * providers and passes them to the module's provideShippingAddressServiceImplementation, then
 * rejects a null result. The static provideShippingAddressServiceImplementation does the same for
 * callers that already hold the three dependencies.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.pcx.services.ShippingAddressService;
import com.allelin.shippingaddress.repository.ShippingAddressApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory implements Factory<ShippingAddressApiService> {
  private final ShippingAddressModule module;

  /**
   * This provider is queried on every get() and nothing is cached here, so whether the same
   * service comes back each time depends on the provider itself.
   */
  private final Provider<ShippingAddressService> shippingAddressServiceProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory(ShippingAddressModule module,
      Provider<ShippingAddressService> shippingAddressServiceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.shippingAddressServiceProvider = shippingAddressServiceProvider;
    this.databaseProvider = databaseProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public ShippingAddressApiService get() {
    // The arguments are fetched left to right, starting with the shipping address service, before
    // the module runs. If the module returns null, checkNotNull throws a NullPointerException with
    // this message instead of returning.
    return Preconditions.checkNotNull(module.provideShippingAddressServiceImplementation(shippingAddressServiceProvider.get(), databaseProvider.get(), networkRequestManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory create(
      ShippingAddressModule module,
      Provider<ShippingAddressService> shippingAddressServiceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory(module, shippingAddressServiceProvider, databaseProvider, networkRequestManagerProvider);
  }

  public static ShippingAddressApiService provideShippingAddressServiceImplementation(
      ShippingAddressModule instance, ShippingAddressService shippingAddressService,
      LDDatabase database, NetworkRequestManager networkRequestManager) {
    return Preconditions.checkNotNull(instance.provideShippingAddressServiceImplementation(shippingAddressService, database, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
