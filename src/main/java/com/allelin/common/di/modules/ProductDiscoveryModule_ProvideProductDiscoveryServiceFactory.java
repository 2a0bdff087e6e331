/*
 * Wraps ProductDiscoveryModule.provideProductDiscoveryService in a Factory that takes an
 * OkHttpClient.Builder and a banner manager from Providers. Each get() resolves both, lets the
 * module assemble the Retrofit-backed service and rejects a null result. The module is an
 * interface, so there is no instance to hold.
 */
package com.allelin.common.di.modules;

import com.allelin.common.ui.IBannerManager;
import com.allelin.discovery.repository.MarketplaceProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory implements Factory<MarketplaceProductService> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public MarketplaceProductService get() {
    // Each call builds a new OkHttpClient and Retrofit instance through the module, so the
    // @Singleton on the module method only holds if the graph caches this factory's output.
    return provideProductDiscoveryService(clientBuilderProvider.get(), bannerManagerProvider.get());
  }

  public static ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory(clientBuilderProvider, bannerManagerProvider);
  }

  public static MarketplaceProductService provideProductDiscoveryService(
      OkHttpClient.Builder clientBuilder, IBannerManager bannerManager) {
    return Preconditions.checkNotNull(ProductDiscoveryModule.provideProductDiscoveryService(clientBuilder, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
