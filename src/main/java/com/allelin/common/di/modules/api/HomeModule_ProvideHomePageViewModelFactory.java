/*
 * Dagger Factory for HomePageViewModel. get pulls a HomeRepository from its provider and passes it
 * to the module's provideHomePageViewModel; a null result throws NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.home.HomePageViewModel;
import com.allelin.homedomain.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePageViewModelFactory implements Factory<HomePageViewModel> {
  private final HomeModule module;

  private final Provider<HomeRepository> repositoryProvider;

  public HomeModule_ProvideHomePageViewModelFactory(HomeModule module,
      Provider<HomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePageViewModel get() {
    // The module method constructs a new HomePageViewModel, so each get returns a distinct view
    // model around the repository the provider supplies.
    return provideHomePageViewModel(module, repositoryProvider.get());
  }

  public static HomeModule_ProvideHomePageViewModelFactory create(HomeModule module,
      Provider<HomeRepository> repositoryProvider) {
    return new HomeModule_ProvideHomePageViewModelFactory(module, repositoryProvider);
  }

  public static HomePageViewModel provideHomePageViewModel(HomeModule instance,
      HomeRepository repository) {
    return Preconditions.checkNotNull(instance.provideHomePageViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
