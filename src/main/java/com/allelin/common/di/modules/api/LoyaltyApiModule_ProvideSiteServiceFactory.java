/*
 * Supplies a LoyaltyService by handing the Retrofit instance from its provider to
 * LoyaltyApiModule.provideSiteService. A null from the module raises a NullPointerException
 * instead of being returned. LoyaltyService is also the type that the other loyalty factories here
 * take as their service dependency.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.LoyaltyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyApiModule_ProvideSiteServiceFactory implements Factory<LoyaltyService> {
  private final LoyaltyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyApiModule_ProvideSiteServiceFactory(LoyaltyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyService get() {
    // One Retrofit is pulled per call, and the module method runs again on each get().
    return provideSiteService(module, retrofitProvider.get());
  }

  public static LoyaltyApiModule_ProvideSiteServiceFactory create(LoyaltyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyApiModule_ProvideSiteServiceFactory(module, retrofitProvider);
  }

  public static LoyaltyService provideSiteService(LoyaltyApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSiteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
