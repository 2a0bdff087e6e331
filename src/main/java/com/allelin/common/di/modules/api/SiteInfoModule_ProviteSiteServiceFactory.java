/*
 * Dagger factory that obtains the SiteInfoService by passing the provided Retrofit to the module's
 * proviteSiteService, which builds it with retrofit.create. The module marks that binding
 * @Singleton, so one instance per component is expected. This factory itself still calls the
 * module on every get().
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.SiteInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SiteInfoModule_ProviteSiteServiceFactory implements Factory<SiteInfoService> {
  private final SiteInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SiteInfoModule_ProviteSiteServiceFactory(SiteInfoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SiteInfoService get() {
    return proviteSiteService(module, retrofitProvider.get());
  }

  public static SiteInfoModule_ProviteSiteServiceFactory create(SiteInfoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SiteInfoModule_ProviteSiteServiceFactory(module, retrofitProvider);
  }

  public static SiteInfoService proviteSiteService(SiteInfoModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.proviteSiteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
