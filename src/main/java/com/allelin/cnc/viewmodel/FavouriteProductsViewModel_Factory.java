/*
 * Dagger factory for FavouriteProductsViewModel built from five providers: deeplink manager,
 * shopping list manager, database, tile adapter view model and flag manager. get() reads all five
 * providers on each call and passes them, in constructor order, to newInstance. The static create
 * wraps providers in a new factory, and the static newInstance calls the constructor directly with
 * values the caller supplies.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteProductsViewModel_Factory implements Factory<FavouriteProductsViewModel> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  public FavouriteProductsViewModel_Factory(
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.databaseProvider = databaseProvider;
    this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public FavouriteProductsViewModel get() {
    // The argument order must match the constructor's parameter order. Each call reads every
    // provider again, so how instances are shared between view models is decided by the providers'
    // scoping.
    return newInstance(deeplinkManagerProvider.get(), shoppingListManagerProvider.get(), databaseProvider.get(), tileAdapterViewModelProvider.get(), flagManagerProvider.get());
  }

  public static FavouriteProductsViewModel_Factory create(
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider) {
    return new FavouriteProductsViewModel_Factory(deeplinkManagerProvider, shoppingListManagerProvider, databaseProvider, tileAdapterViewModelProvider, flagManagerProvider);
  }

  /**
   * Bypasses the providers. The constructor still reads the ProductTileV2 flag from the supplied
   * flag manager, so that manager must be ready to serve the flag.
   */
  public static FavouriteProductsViewModel newInstance(DeeplinkManager deeplinkManager,
      ShoppingListManager shoppingListManager, LDDatabase database,
      ProductTileAdapterViewModel productTileAdapterViewModel, IFlagManager flagManager) {
    return new FavouriteProductsViewModel(deeplinkManager, shoppingListManager, database, productTileAdapterViewModel, flagManager);
  }
}
