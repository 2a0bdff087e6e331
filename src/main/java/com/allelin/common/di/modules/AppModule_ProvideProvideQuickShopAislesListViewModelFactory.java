/*
 * Supplies a QuickShopAislesListViewModel built from an IQuickShopRepository. get() resolves the
 * repository and passes it to the static provideProvideQuickShopAislesListViewModel, which calls
 * the matching AppModule method and rejects a null result. The static method can also be called
 * directly with a repository already at hand.
 */
package com.allelin.common.di.modules;

import com.allelin.quickshop.viewmodels.IQuickShopRepository;
import com.allelin.quickshop.viewmodels.QuickShopAislesListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProvideQuickShopAislesListViewModelFactory implements Factory<QuickShopAislesListViewModel> {
  private final Provider<IQuickShopRepository> repositoryProvider;

  public AppModule_ProvideProvideQuickShopAislesListViewModelFactory(
      Provider<IQuickShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuickShopAislesListViewModel get() {
    // A repository is resolved on every call. Whether callers share one depends on
    // repositoryProvider, because this factory caches nothing.
    return provideProvideQuickShopAislesListViewModel(repositoryProvider.get());
  }

  public static AppModule_ProvideProvideQuickShopAislesListViewModelFactory create(
      Provider<IQuickShopRepository> repositoryProvider) {
    return new AppModule_ProvideProvideQuickShopAislesListViewModelFactory(repositoryProvider);
  }

  public static QuickShopAislesListViewModel provideProvideQuickShopAislesListViewModel(
      IQuickShopRepository repository) {
    return Preconditions.checkNotNull(AppModule.provideProvideQuickShopAislesListViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
