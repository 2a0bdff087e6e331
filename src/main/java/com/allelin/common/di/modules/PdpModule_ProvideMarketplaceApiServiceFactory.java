/*
 * Exposes the PdpModule method that assembles an IProductDetailsRepository as a Factory for the
 * dependency graph. It takes a MarketplaceProductService from the pcx.pdp package and an
 * online-cart repository through Providers, resolves both on each get() and lets the module
 * combine them. The same module method can also be called directly through the static
 * provideMarketplaceApiService.
 */
package com.allelin.common.di.modules;

import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.pdp.MarketplaceProductService;
import com.allelin.pdp.viewmodels.IProductDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideMarketplaceApiServiceFactory implements Factory<IProductDetailsRepository> {
  private final PdpModule module;

  private final Provider<MarketplaceProductService> apiProvider;

  private final Provider<IOnlineCartRepository> repositoryProvider;

  public PdpModule_ProvideMarketplaceApiServiceFactory(PdpModule module,
      Provider<MarketplaceProductService> apiProvider,
      Provider<IOnlineCartRepository> repositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IProductDetailsRepository get() {
    return provideMarketplaceApiService(module, apiProvider.get(), repositoryProvider.get());
  }

  public static PdpModule_ProvideMarketplaceApiServiceFactory create(PdpModule module,
      Provider<MarketplaceProductService> apiProvider,
      Provider<IOnlineCartRepository> repositoryProvider) {
    return new PdpModule_ProvideMarketplaceApiServiceFactory(module, apiProvider, repositoryProvider);
  }

  public static IProductDetailsRepository provideMarketplaceApiService(PdpModule instance,
      MarketplaceProductService api, IOnlineCartRepository cartRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers can rely on getting a non-null repository.
    return Preconditions.checkNotNull(instance.provideMarketplaceApiService(api, cartRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
