/*
 * Produces the ProductTileService by resolving the shopping list manager and cart repository and
 * passing them to provideProductTileService on the held ProductTileModule. get() keeps no
 * instance, so each call builds a new anonymous service with its own subject. The single-instance
 * behavior of @Singleton is not applied by this class itself.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.ShoppingListManager;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.producttile.models.ProductTileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ProductTileService}.
 */
public final class ProductTileModule_ProvideProductTileServiceFactory
    implements Factory<ProductTileService> {
  private final ProductTileModule module;
  private final Provider<ShoppingListManager> shoppingListManagerProvider;
  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  public ProductTileModule_ProvideProductTileServiceFactory(
      ProductTileModule module,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.module = module;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public ProductTileService get() {
    // The shopping list manager is resolved before the cart repository, matching the module
    // method's parameter order.
    return provideProductTileService(
        module, shoppingListManagerProvider.get(), onlineCartRepositoryProvider.get());
  }

  public static ProductTileModule_ProvideProductTileServiceFactory create(
      ProductTileModule module,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new ProductTileModule_ProvideProductTileServiceFactory(
        module, shoppingListManagerProvider, onlineCartRepositoryProvider);
  }

  /**
   * Static form of the call. A null result becomes a NullPointerException with the message below.
   */
  public static ProductTileService provideProductTileService(
      ProductTileModule instance,
      ShoppingListManager shoppingListManager,
      IOnlineCartRepository onlineCartRepository) {
    return Preconditions.checkNotNull(
        instance.provideProductTileService(shoppingListManager, onlineCartRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
