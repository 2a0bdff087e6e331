/*
 * A Dagger Factory that builds ProductTileViewModel instances. Each get() pulls one value from
 * each of its five providers and passes them to the constructor in this order: shopping list,
 * analytics, app mode, banner, database.
 */
package com.allelin.common.view.product;

import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTileViewModel_Factory<T extends ISearchProduct, V extends IProductTile<T>>
    implements Factory<ProductTileViewModel<T, V>> {
  /**
   * Providers are stored rather than resolved, so dependencies are fetched on each get() and their
   * scoping is decided by the providers.
   */
  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  public ProductTileViewModel_Factory(Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Builds a new view model on every call; the instance still needs init(view, detach) before its
   * streams are usable.
   */
  @Override
  public ProductTileViewModel<T, V> get() {
    return newInstance(
        shoppingListManagerProvider.get(),
        analyticsManagerProvider.get(),
        appModeManagerProvider.get(),
        bannerManagerProvider.get(),
        databaseProvider.get());
  }

  /**
   * The type parameters T and V are fixed by inference at the call site.
   */
  public static <T extends ISearchProduct, V extends IProductTile<T>> ProductTileViewModel_Factory<T, V> create(
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new ProductTileViewModel_Factory<T, V>(shoppingListManagerProvider, analyticsManagerProvider, appModeManagerProvider, bannerManagerProvider, databaseProvider);
  }

  /** Proxies {@link ProductTileViewModel#ProductTileViewModel} */
  public static <T extends ISearchProduct, V extends IProductTile<T>> ProductTileViewModel<T, V> newInstance(
      ShoppingListManager shoppingListManager,
      AnalyticsManager analyticsManager,
      AppModeManager appModeManager,
      IBannerManager bannerManager,
      LDDatabase database) {
    // Calls the constructor directly, so a caller can supply resolved dependencies without
    // providers.
    return new ProductTileViewModel<T, V>(
        shoppingListManager, analyticsManager, appModeManager, bannerManager, database);
  }
}
