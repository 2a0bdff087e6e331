/*
 * Supplies ShippingOptionService by passing an OkHttpClient.Builder from its provider to the
 * static ShippingOptionModule.provideShippingOptionServiceApiService, and rejects a null result.
 * Each get() builds a new Retrofit-backed service from whatever builder the provider returns. The
 * static method does the same with a builder it is given directly.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.services.ShippingOptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory implements Factory<ShippingOptionService> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public ShippingOptionService get() {
    // A null from the module throws a NullPointerException with the given message rather than
    // returning null.
    return Preconditions.checkNotNull(ShippingOptionModule.provideShippingOptionServiceApiService(clientBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory(clientBuilderProvider);
  }

  public static ShippingOptionService provideShippingOptionServiceApiService(
      OkHttpClient.Builder clientBuilder) {
    return Preconditions.checkNotNull(ShippingOptionModule.provideShippingOptionServiceApiService(clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
