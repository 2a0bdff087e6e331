/*
 * Supplies the IGroceryProductRepository by resolving a ProductApi, the online cart repository and
 * the shopping list manager from their providers. It calls provideApiService on a held PdpModule
 * instance, because that module method is not static. The result passes a null check before it
 * reaches callers.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.ShoppingListManager;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.pdp.ProductApi;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideApiServiceFactory implements Factory<IGroceryProductRepository> {
  /**
   * Module instance whose instance method builds the repository; the same object serves every get
   * call.
   */
  private final PdpModule module;

  private final Provider<ProductApi> apiProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  public PdpModule_ProvideApiServiceFactory(PdpModule module, Provider<ProductApi> apiProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
  }

  @Override
  public IGroceryProductRepository get() {
    // All three providers are resolved on each call, and this factory keeps no result of its own.
    return provideApiService(module, apiProvider.get(), onlineCartRepositoryProvider.get(), shoppingListManagerProvider.get());
  }

  public static PdpModule_ProvideApiServiceFactory create(PdpModule module,
      Provider<ProductApi> apiProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider) {
    return new PdpModule_ProvideApiServiceFactory(module, apiProvider, onlineCartRepositoryProvider, shoppingListManagerProvider);
  }

  public static IGroceryProductRepository provideApiService(PdpModule instance, ProductApi api,
      IOnlineCartRepository onlineCartRepository, ShoppingListManager shoppingListManager) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiService(api, onlineCartRepository, shoppingListManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
