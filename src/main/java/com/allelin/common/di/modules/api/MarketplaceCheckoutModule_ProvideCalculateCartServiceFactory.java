/*
 * Supplies ICalculateCartUseCase from the online cart repository through
 * MarketplaceCheckoutModule.provideCalculateCartService. Because that provider method is static,
 * the factory keeps no module instance, only the repository provider. The static helper calls the
 * module class directly and throws a NullPointerException if the result is null. Each get() builds
 * a new use case; keeping a single instance, as @Singleton asks, is left to whatever holds this
 * factory.
 */
package com.allelin.common.di.modules.api;

import com.allelin.checkoutui.usecases.ICalculateCartUseCase;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory implements Factory<ICalculateCartUseCase> {
  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  public MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory(
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public ICalculateCartUseCase get() {
    return provideCalculateCartService(onlineCartRepositoryProvider.get());
  }

  public static MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory create(
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory(onlineCartRepositoryProvider);
  }

  public static ICalculateCartUseCase provideCalculateCartService(
      IOnlineCartRepository onlineCartRepository) {
    return Preconditions.checkNotNull(MarketplaceCheckoutModule.provideCalculateCartService(onlineCartRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
