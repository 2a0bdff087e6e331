/*
 * Supplies FulfillmentApiService by fetching Retrofit from its provider and calling the module's
 * method, and it fails with NullPointerException on a null result. It holds no instance itself, so
 * each get() asks Retrofit for a new proxy.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.services.FulfillmentApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FulfillmentModule_ProvideFulfillmentApiServiceFactory implements Factory<FulfillmentApiService> {
  private final FulfillmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FulfillmentModule_ProvideFulfillmentApiServiceFactory(FulfillmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FulfillmentApiService get() {
    // Retrofit is fetched from its provider on every call.
    return provideFulfillmentApiService(module, retrofitProvider.get());
  }

  public static FulfillmentModule_ProvideFulfillmentApiServiceFactory create(
      FulfillmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FulfillmentModule_ProvideFulfillmentApiServiceFactory(module, retrofitProvider);
  }

  public static FulfillmentApiService provideFulfillmentApiService(FulfillmentModule instance,
      Retrofit retrofit) {
    // Rejects a null service with this NullPointerException message.
    return Preconditions.checkNotNull(instance.provideFulfillmentApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
