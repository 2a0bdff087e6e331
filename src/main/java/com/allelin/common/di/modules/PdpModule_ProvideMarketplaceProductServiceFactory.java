/*
 * Builds the pcx.pdp MarketplaceProductService from a marketplace product repository and a network
 * request manager by calling a static method on PdpModule. Unlike the other PdpModule factories
 * here, it keeps no module field. So create takes only the two Providers, and get() never touches
 * a module instance. The result is null-checked before it is returned.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.pcx.pdp.MarketplaceProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideMarketplaceProductServiceFactory implements Factory<MarketplaceProductService> {
  private final Provider<IMarketplaceProductRepository> repositoryProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public PdpModule_ProvideMarketplaceProductServiceFactory(
      Provider<IMarketplaceProductRepository> repositoryProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public MarketplaceProductService get() {
    // Both Providers are read on every call and the returned service is not kept, so any reuse of
    // one service depends on how the graph wraps this factory.
    return provideMarketplaceProductService(repositoryProvider.get(), networkRequestManagerProvider.get());
  }

  public static PdpModule_ProvideMarketplaceProductServiceFactory create(
      Provider<IMarketplaceProductRepository> repositoryProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new PdpModule_ProvideMarketplaceProductServiceFactory(repositoryProvider, networkRequestManagerProvider);
  }

  public static MarketplaceProductService provideMarketplaceProductService(
      IMarketplaceProductRepository repository, NetworkRequestManager networkRequestManager) {
    return Preconditions.checkNotNull(PdpModule.provideMarketplaceProductService(repository, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
