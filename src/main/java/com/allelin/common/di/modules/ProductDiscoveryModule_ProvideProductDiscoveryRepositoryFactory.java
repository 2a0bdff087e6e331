/*
 * Wraps ProductDiscoveryModule.provideProductDiscoveryRepository in a Factory. get() obtains a
 * MarketplaceProductService from the single Provider, passes it to the static module method and
 * null-checks the repository that comes back. There is no module instance, because the module is
 * an interface with static provider methods.
 */
package com.allelin.common.di.modules;

import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.discovery.repository.MarketplaceProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory implements Factory<IMarketplaceProductRepository> {
  private final Provider<MarketplaceProductService> discoveryServiceProvider;

  public ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory(
      Provider<MarketplaceProductService> discoveryServiceProvider) {
    this.discoveryServiceProvider = discoveryServiceProvider;
  }

  @Override
  public IMarketplaceProductRepository get() {
    // The module method creates a new MarketplaceProductRepository on every call, so sharing one
    // repository, as its @Singleton asks, has to come from whatever wraps this factory in the
    // graph.
    return provideProductDiscoveryRepository(discoveryServiceProvider.get());
  }

  public static ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory create(
      Provider<MarketplaceProductService> discoveryServiceProvider) {
    return new ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory(discoveryServiceProvider);
  }

  public static IMarketplaceProductRepository provideProductDiscoveryRepository(
      MarketplaceProductService discoveryService) {
    return Preconditions.checkNotNull(ProductDiscoveryModule.provideProductDiscoveryRepository(discoveryService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
