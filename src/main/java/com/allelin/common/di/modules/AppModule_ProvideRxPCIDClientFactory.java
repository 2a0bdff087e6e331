/*
 * Supplies an RxPCIDClient by resolving an ApiValuesManager and passing it to
 * AppModule.provideRxPCIDClient. Each get() resolves the manager and calls the module method
 * again, because this factory caches no client.
 */
package com.allelin.common.di.modules;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import com.allelin.common.api.managers.ApiValuesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRxPCIDClientFactory implements Factory<RxPCIDClient> {
  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  public AppModule_ProvideRxPCIDClientFactory(Provider<ApiValuesManager> apiValuesManagerProvider) {
    this.apiValuesManagerProvider = apiValuesManagerProvider;
  }

  @Override
  public RxPCIDClient get() {
    return provideRxPCIDClient(apiValuesManagerProvider.get());
  }

  public static AppModule_ProvideRxPCIDClientFactory create(
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    return new AppModule_ProvideRxPCIDClientFactory(apiValuesManagerProvider);
  }

  public static RxPCIDClient provideRxPCIDClient(ApiValuesManager apiValuesManager) {
    // A null client from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(AppModule.provideRxPCIDClient(apiValuesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
