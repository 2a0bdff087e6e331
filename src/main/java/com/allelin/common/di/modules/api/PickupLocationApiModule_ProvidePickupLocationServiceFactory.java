/*
 * Adapts the module's pickup-location binding to Dagger's Factory interface. Each get() asks the
 * Retrofit provider for an instance and hands it, with the stored module, to the static helper.
 * The helper calls the module method and fails if the result is null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.PickupLocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PickupLocationApiModule_ProvidePickupLocationServiceFactory implements Factory<PickupLocationService> {
  private final PickupLocationApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PickupLocationApiModule_ProvidePickupLocationServiceFactory(PickupLocationApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PickupLocationService get() {
    // The provider is consulted on every call, so nothing is cached at this level.
    return providePickupLocationService(module, retrofitProvider.get());
  }

  public static PickupLocationApiModule_ProvidePickupLocationServiceFactory create(
      PickupLocationApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PickupLocationApiModule_ProvidePickupLocationServiceFactory(module, retrofitProvider);
  }

  public static PickupLocationService providePickupLocationService(PickupLocationApiModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null, so a missing
    // service fails at injection time instead of at first use.
    return Preconditions.checkNotNull(instance.providePickupLocationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
