/*
 * Builds an L4PlpViewModel from three dependencies: a ProductTileAdapterViewModel, an
 * ICartInfoUseCase and a ProductRepositoryProvider. The constructor only stores the three
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * hands them to the static provideL4PlpViewModel, which delegates to AppModule and rejects a null
 * view model.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.cnc.viewmodel.L4PlpViewModel;
import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.repositories.ProductRepositoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideL4PlpViewModelFactory implements Factory<L4PlpViewModel> {
  private final Provider<ProductTileAdapterViewModel> productTileViewModelProvider;

  private final Provider<ICartInfoUseCase> cartInfoUseCaseProvider;

  private final Provider<ProductRepositoryProvider> repositoryProvider;

  public AppModule_ProvideL4PlpViewModelFactory(
      Provider<ProductTileAdapterViewModel> productTileViewModelProvider,
      Provider<ICartInfoUseCase> cartInfoUseCaseProvider,
      Provider<ProductRepositoryProvider> repositoryProvider) {
    this.productTileViewModelProvider = productTileViewModelProvider;
    this.cartInfoUseCaseProvider = cartInfoUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public L4PlpViewModel get() {
    // Java evaluates arguments left to right, so the tile view model is resolved first, then the
    // cart use case, then the repository. A provider that throws stops the later ones from being
    // asked.
    return provideL4PlpViewModel(productTileViewModelProvider.get(), cartInfoUseCaseProvider.get(), repositoryProvider.get());
  }

  public static AppModule_ProvideL4PlpViewModelFactory create(
      Provider<ProductTileAdapterViewModel> productTileViewModelProvider,
      Provider<ICartInfoUseCase> cartInfoUseCaseProvider,
      Provider<ProductRepositoryProvider> repositoryProvider) {
    return new AppModule_ProvideL4PlpViewModelFactory(productTileViewModelProvider, cartInfoUseCaseProvider, repositoryProvider);
  }

  public static L4PlpViewModel provideL4PlpViewModel(
      ProductTileAdapterViewModel productTileViewModel, ICartInfoUseCase iciuc,
      ProductRepositoryProvider repository) {
    // A null from AppModule.provideL4PlpViewModel becomes a NullPointerException here and never
    // reaches the caller.
    return Preconditions.checkNotNull(AppModule.provideL4PlpViewModel(productTileViewModel, iciuc, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
