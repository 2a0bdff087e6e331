/*
 * Supplies MarketplaceCheckoutService. Each get() resolves an OkHttpClient.Builder from its
 * provider, hands it to MarketplaceCheckoutModule.provideMarketplaceCheckoutService, and rejects a
 * null result through Preconditions.checkNotNull.
 */
package com.allelin.common.di.modules.api;

import com.allelin.pcx.services.MarketplaceCheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory implements Factory<MarketplaceCheckoutService> {
  private final MarketplaceCheckoutModule module;

  /**
   * Provides a client builder rather than a finished client, so the module receives an unbuilt
   * OkHttpClient.Builder for each service it creates.
   */
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory(
      MarketplaceCheckoutModule module, Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public MarketplaceCheckoutService get() {
    // The builder is fetched at call time, so each get() works with whatever builder the provider
    // returns at that moment.
    return provideMarketplaceCheckoutService(module, clientBuilderProvider.get());
  }

  public static MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory create(
      MarketplaceCheckoutModule module, Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory(module, clientBuilderProvider);
  }

  public static MarketplaceCheckoutService provideMarketplaceCheckoutService(
      MarketplaceCheckoutModule instance, OkHttpClient.Builder clientBuilder) {
    return Preconditions.checkNotNull(instance.provideMarketplaceCheckoutService(clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
