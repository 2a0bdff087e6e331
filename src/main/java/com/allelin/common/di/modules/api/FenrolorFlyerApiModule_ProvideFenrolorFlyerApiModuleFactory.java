/*
 * Dagger Factory for FenrolorFlyerService. get takes a Retrofit from its provider and calls the
 * module's provideFenrolorFlyerApiModule, which creates the service from that Retrofit; the result
 * is then null-checked.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.FenrolorFlyerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory implements Factory<FenrolorFlyerService> {
  private final FenrolorFlyerApiModule module;

  /**
   * This provider is unqualified; whoever builds the factory decides which Retrofit it yields,
   * while the module asks for the one named FLYER_KIT_RETROFIT.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory(FenrolorFlyerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FenrolorFlyerService get() {
    // Each get makes a new retrofit.create call; the @Singleton on the module method is not
    // applied inside this class.
    return provideFenrolorFlyerApiModule(module, retrofitProvider.get());
  }

  public static FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory create(
      FenrolorFlyerApiModule module, Provider<Retrofit> retrofitProvider) {
    return new FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory(module, retrofitProvider);
  }

  public static FenrolorFlyerService provideFenrolorFlyerApiModule(FenrolorFlyerApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFenrolorFlyerApiModule(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
