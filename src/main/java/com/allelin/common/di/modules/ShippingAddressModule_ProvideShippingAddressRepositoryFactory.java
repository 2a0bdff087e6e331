/*
 * Produces the IShippingAddressRepository by resolving the ShippingAddressApiService and calling
 * provideShippingAddressRepository on the held ShippingAddressModule. That method wraps the
 * service in a ShippingAddressRepository. This class keeps no instance, so each get() resolves the
 * API service and builds a new repository.
 */
package com.allelin.common.di.modules;

import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.repository.ShippingAddressApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link IShippingAddressRepository}.
 */
public final class ShippingAddressModule_ProvideShippingAddressRepositoryFactory
    implements Factory<IShippingAddressRepository> {
  private final ShippingAddressModule module;
  private final Provider<ShippingAddressApiService> shippingAddressServiceProvider;

  public ShippingAddressModule_ProvideShippingAddressRepositoryFactory(
      ShippingAddressModule module,
      Provider<ShippingAddressApiService> shippingAddressServiceProvider) {
    this.module = module;
    this.shippingAddressServiceProvider = shippingAddressServiceProvider;
  }

  @Override
  public IShippingAddressRepository get() {
    // The API service provider decides whether repositories built here share one service.
    return provideShippingAddressRepository(module, shippingAddressServiceProvider.get());
  }

  public static ShippingAddressModule_ProvideShippingAddressRepositoryFactory create(
      ShippingAddressModule module,
      Provider<ShippingAddressApiService> shippingAddressServiceProvider) {
    return new ShippingAddressModule_ProvideShippingAddressRepositoryFactory(
        module, shippingAddressServiceProvider);
  }

  /**
   * Static form for callers that already hold the API service. A null result raises a
   * NullPointerException with the message below.
   */
  public static IShippingAddressRepository provideShippingAddressRepository(
      ShippingAddressModule instance, ShippingAddressApiService shippingAddressService) {
    return Preconditions.checkNotNull(
        instance.provideShippingAddressRepository(shippingAddressService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
