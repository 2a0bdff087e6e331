/*
 * Provides MarketplacePdpViewModel instances by delegating to PdpModule with a product-details
 * repository and a banner manager drawn from Providers. Each get() resolves both Providers, calls
 * the module and null-checks the result. create builds the factory, while the static
 * provideMarketplacePDPViewModel skips the Provider step for callers that already hold the
 * arguments.
 */
package com.allelin.common.di.modules;

import com.allelin.common.ui.IBannerManager;
import com.allelin.pdp.viewmodels.IProductDetailsRepository;
import com.allelin.pdp.viewmodels.MarketplacePdpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideMarketplacePDPViewModelFactory implements Factory<MarketplacePdpViewModel> {
  private final PdpModule module;

  /**
   * Typed as the IProductDetailsRepository interface. One source of this type in this package is
   * the factory for PdpModule.provideMarketplaceApiService, which the graph can feed in here.
   */
  private final Provider<IProductDetailsRepository> repositoryProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public PdpModule_ProvideMarketplacePDPViewModelFactory(PdpModule module,
      Provider<IProductDetailsRepository> repositoryProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public MarketplacePdpViewModel get() {
    return provideMarketplacePDPViewModel(module, repositoryProvider.get(), bannerManagerProvider.get());
  }

  public static PdpModule_ProvideMarketplacePDPViewModelFactory create(PdpModule module,
      Provider<IProductDetailsRepository> repositoryProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new PdpModule_ProvideMarketplacePDPViewModelFactory(module, repositoryProvider, bannerManagerProvider);
  }

  public static MarketplacePdpViewModel provideMarketplacePDPViewModel(PdpModule instance,
      IProductDetailsRepository repository, IBannerManager bannerManager) {
    return Preconditions.checkNotNull(instance.provideMarketplacePDPViewModel(repository, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
