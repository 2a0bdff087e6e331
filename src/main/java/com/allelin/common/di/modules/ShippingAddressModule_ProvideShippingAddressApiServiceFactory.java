/*
 * Supplies the Retrofit ShippingAddressService by resolving an OkHttpClient.Builder and passing it
 * to the static ShippingAddressModule.provideShippingAddressApiService, so no module instance is
 * held. Each get() fetches the builder again, then builds a new client and service from it.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.services.ShippingAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link ShippingAddressService}.
 */
public final class ShippingAddressModule_ProvideShippingAddressApiServiceFactory
    implements Factory<ShippingAddressService> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public ShippingAddressModule_ProvideShippingAddressApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public ShippingAddressService get() {
    return provideShippingAddressApiService(clientBuilderProvider.get());
  }

  public static ShippingAddressModule_ProvideShippingAddressApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new ShippingAddressModule_ProvideShippingAddressApiServiceFactory(clientBuilderProvider);
  }

  /**
   * A null from the module method surfaces as a NullPointerException with the message below.
   */
  public static ShippingAddressService provideShippingAddressApiService(
      OkHttpClient.Builder clientBuilder) {
    return Preconditions.checkNotNull(
        ShippingAddressModule.provideShippingAddressApiService(clientBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
