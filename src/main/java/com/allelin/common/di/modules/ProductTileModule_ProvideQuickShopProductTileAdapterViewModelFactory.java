/*
 * Produces a QuickShopProductTileAdapterViewModel for Dagger. It resolves the tile service,
 * shopping list manager, cart repository and analytics controller, then calls
 * provideQuickShopProductTileAdapterViewModel on the held ProductTileModule. Inputs and steps
 * match the standard tile view model factory; only the module method and result type differ.
 * Nothing is stored between calls, so each get() resolves all four providers and creates a new
 * view model.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.ShoppingListManager;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.QuickShopProductTileAdapterViewModel;
import com.allelin.producttile.models.ProductTileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link QuickShopProductTileAdapterViewModel}.
 */
public final class ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory
    implements Factory<QuickShopProductTileAdapterViewModel> {
  /**
   * Needed because the quick shop provider method is an instance method of the module.
   */
  private final ProductTileModule module;
  private final Provider<ProductTileService> productTileServiceProvider;
  private final Provider<ShoppingListManager> shoppingListManagerProvider;
  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;
  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory(
      ProductTileModule module,
      Provider<ProductTileService> productTileServiceProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.module = module;
    this.productTileServiceProvider = productTileServiceProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public QuickShopProductTileAdapterViewModel get() {
    // All four providers are called on every get(), in constructor order. The service provider
    // decides whether tiles share one ProductTileService.
    return provideQuickShopProductTileAdapterViewModel(
        module,
        productTileServiceProvider.get(),
        shoppingListManagerProvider.get(),
        onlineCartRepositoryProvider.get(),
        analyticsControllerProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing in the graph is resolved at
   * construction.
   */
  public static ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory create(
      ProductTileModule module,
      Provider<ProductTileService> productTileServiceProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory(
        module,
        productTileServiceProvider,
        shoppingListManagerProvider,
        onlineCartRepositoryProvider,
        analyticsControllerProvider);
  }

  /**
   * Lets a caller build the view model directly from resolved dependencies. A null from the module
   * fails with a NullPointerException carrying the message below.
   */
  public static QuickShopProductTileAdapterViewModel provideQuickShopProductTileAdapterViewModel(
      ProductTileModule instance,
      ProductTileService productTileService,
      ShoppingListManager shoppingListManager,
      IOnlineCartRepository onlineCartRepository,
      PcxAnalyticsController analyticsController) {
    return Preconditions.checkNotNull(
        instance.provideQuickShopProductTileAdapterViewModel(
            productTileService, shoppingListManager, onlineCartRepository, analyticsController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
