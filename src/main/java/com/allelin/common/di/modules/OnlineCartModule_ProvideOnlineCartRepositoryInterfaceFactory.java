/*
 * Supplies IOnlineCartRepository. On each get(), it resolves the database service, the online cart
 * service, the shipping option service and the sync use case, then calls the module's instance
 * method provideOnlineCartRepositoryInterface with them in that order. In the module, the sync use
 * case is built from the same singleton DatabaseService<IOnlineCart> binding as the one passed
 * directly. As a result, the repository and its use case share one database service.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.DatabaseService;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.onlinecart.OnlineShippingOptionService;
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory implements Factory<IOnlineCartRepository> {
  /**
   * Kept only to call provideOnlineCartRepositoryInterface, which OnlineCartModule defines as an
   * instance method rather than a static one.
   */
  private final OnlineCartModule module;

  private final Provider<DatabaseService<IOnlineCart>> databaseServiceProvider;

  private final Provider<OnlineCartService> onlineCartServiceProvider;

  private final Provider<OnlineShippingOptionService> shippingOptionServiceProvider;

  /**
   * Resolving this provider yields a fresh CartSyncRequestUseCase each time, because its module
   * method carries no scope.
   */
  private final Provider<ICartSyncRequestUseCase> cartSyncRequestUseCaseProvider;

  public OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory(OnlineCartModule module,
      Provider<DatabaseService<IOnlineCart>> databaseServiceProvider,
      Provider<OnlineCartService> onlineCartServiceProvider,
      Provider<OnlineShippingOptionService> shippingOptionServiceProvider,
      Provider<ICartSyncRequestUseCase> cartSyncRequestUseCaseProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
    this.onlineCartServiceProvider = onlineCartServiceProvider;
    this.shippingOptionServiceProvider = shippingOptionServiceProvider;
    this.cartSyncRequestUseCaseProvider = cartSyncRequestUseCaseProvider;
  }

  @Override
  public IOnlineCartRepository get() {
    // All four providers are resolved on every call, in the order of the module method's
    // parameters; the constructor resolves none of them.
    return provideOnlineCartRepositoryInterface(module, databaseServiceProvider.get(), onlineCartServiceProvider.get(), shippingOptionServiceProvider.get(), cartSyncRequestUseCaseProvider.get());
  }

  public static OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory create(
      OnlineCartModule module,
      Provider<DatabaseService<IOnlineCart>> databaseServiceProvider,
      Provider<OnlineCartService> onlineCartServiceProvider,
      Provider<OnlineShippingOptionService> shippingOptionServiceProvider,
      Provider<ICartSyncRequestUseCase> cartSyncRequestUseCaseProvider) {
    return new OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory(module, databaseServiceProvider, onlineCartServiceProvider, shippingOptionServiceProvider, cartSyncRequestUseCaseProvider);
  }

  public static IOnlineCartRepository provideOnlineCartRepositoryInterface(OnlineCartModule module,
      DatabaseService<IOnlineCart> databaseService, OnlineCartService onlineCartService,
      OnlineShippingOptionService shippingOptionService,
      ICartSyncRequestUseCase cartSyncRequestUseCase) {
    // A null repository from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideOnlineCartRepositoryInterface(databaseService, onlineCartService, shippingOptionService, cartSyncRequestUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
