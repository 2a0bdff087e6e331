/*
 * Supplies CheckoutItemDetailsViewModel by passing the online cart repository to
 * MarketplaceCheckoutModule.provideCheckoutItemDetailsViewModel. That provider is an instance
 * method, so the factory keeps the module alongside the repository provider and hands both to the
 * static helper on each get(). The binding has no scope, so every get() yields a new view model. A
 * null from the module raises a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.checkoutui.itemdetailsui.viewmodel.CheckoutItemDetailsViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory implements Factory<CheckoutItemDetailsViewModel> {
  private final MarketplaceCheckoutModule module;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  public MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory(
      MarketplaceCheckoutModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.module = module;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public CheckoutItemDetailsViewModel get() {
    return provideCheckoutItemDetailsViewModel(module, onlineCartRepositoryProvider.get());
  }

  public static MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory create(
      MarketplaceCheckoutModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory(module, onlineCartRepositoryProvider);
  }

  /**
   * Callable directly when a module and repository are already available, without going through
   * providers.
   */
  public static CheckoutItemDetailsViewModel provideCheckoutItemDetailsViewModel(
      MarketplaceCheckoutModule instance, IOnlineCartRepository onlineCartRepository) {
    return Preconditions.checkNotNull(instance.provideCheckoutItemDetailsViewModel(onlineCartRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
