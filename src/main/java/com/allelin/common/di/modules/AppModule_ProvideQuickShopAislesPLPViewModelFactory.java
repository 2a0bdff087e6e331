/*
 * Supplies a QuickShopAislesPLPViewModel from an IQuickShopRepository and a
 * ProductTileAdapterViewModel. get() pulls the repository and then the tile view model, and passes
 * them to the static provideQuickShopAislesPLPViewModel, which delegates to AppModule and rejects
 * a null view model. Here the repository comes first, while the L4 PLP factory takes the tile view
 * model first, so each factory's argument order follows its own module method.
 */
package com.allelin.common.di.modules;

import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.quickshop.viewmodels.IQuickShopRepository;
import com.allelin.quickshop.viewmodels.QuickShopAislesPLPViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQuickShopAislesPLPViewModelFactory implements Factory<QuickShopAislesPLPViewModel> {
  private final Provider<IQuickShopRepository> repositoryProvider;

  private final Provider<ProductTileAdapterViewModel> productTileViewModelProvider;

  public AppModule_ProvideQuickShopAislesPLPViewModelFactory(
      Provider<IQuickShopRepository> repositoryProvider,
      Provider<ProductTileAdapterViewModel> productTileViewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productTileViewModelProvider = productTileViewModelProvider;
  }

  @Override
  public QuickShopAislesPLPViewModel get() {
    return provideQuickShopAislesPLPViewModel(repositoryProvider.get(), productTileViewModelProvider.get());
  }

  public static AppModule_ProvideQuickShopAislesPLPViewModelFactory create(
      Provider<IQuickShopRepository> repositoryProvider,
      Provider<ProductTileAdapterViewModel> productTileViewModelProvider) {
    return new AppModule_ProvideQuickShopAislesPLPViewModelFactory(repositoryProvider, productTileViewModelProvider);
  }

  public static QuickShopAislesPLPViewModel provideQuickShopAislesPLPViewModel(
      IQuickShopRepository repository, ProductTileAdapterViewModel productTileViewModel) {
    // A null view model from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideQuickShopAislesPLPViewModel(repository, productTileViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
