/*
 * Factory for the Retrofit bound under FLYER_KIT_RETROFIT. Each get() fetches Gson from its
 * provider and passes it to the module. The module builds a new Retrofit, and a static helper
 * rejects null.
 */
package com.allelin.common.di.modules.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFlyerKitRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Resolved lazily: the Gson instance is only requested inside get().
   */
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideFlyerKitRetrofitFactory(
      ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Every call yields a new Retrofit, because the module method constructs one each time.
    return provideFlyerKitRetrofit(module, gsonProvider.get());
  }

  public static ApiModule_ProvideFlyerKitRetrofitFactory create(
      ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideFlyerKitRetrofitFactory(module, gsonProvider);
  }

  public static Retrofit provideFlyerKitRetrofit(ApiModule instance, Gson gson) {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNull(
        instance.provideFlyerKitRetrofit(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
