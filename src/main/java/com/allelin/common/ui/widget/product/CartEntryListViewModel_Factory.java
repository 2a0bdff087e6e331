/*
 * Builds CartEntryListViewModel instances for Dagger's object graph by holding one Provider per
 * constructor dependency. The static create method only wires the providers in. Later, get() asks
 * every provider for a value and passes the eight results to newInstance, which calls the view
 * model constructor in the same fixed order. Because each get() queries the providers anew,
 * whether two view models share a dependency depends on how each provider is scoped.
 */
package com.allelin.common.ui.widget.product;

import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartEntryListViewModel_Factory implements Factory<CartEntryListViewModel> {
  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CartDbManager> cartDbManagerProvider;

  private final Provider<InMemoryCartDbManager> inMemoryCartDbManagerProvider;

  /**
   * Both repository providers have the same type, so only argument position tells them apart; this
   * one is passed seventh in the constructor, in create, in get and in newInstance.
   */
  private final Provider<HybrisOnlineCartRepository> hybrisCartRepositoryProvider;

  /**
   * Supplies the repository passed as the eighth and last argument; swapping it with the seventh
   * would still compile, so the order must be kept by hand.
   */
  private final Provider<HybrisOnlineCartRepository> inMemoryHybrisCartRepositoryProvider;

  public CartEntryListViewModel_Factory(Provider<AppModeManager> appModeManagerProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CartDbManager> cartDbManagerProvider,
      Provider<InMemoryCartDbManager> inMemoryCartDbManagerProvider,
      Provider<HybrisOnlineCartRepository> hybrisCartRepositoryProvider,
      Provider<HybrisOnlineCartRepository> inMemoryHybrisCartRepositoryProvider) {
    this.appModeManagerProvider = appModeManagerProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartDbManagerProvider = cartDbManagerProvider;
    this.inMemoryCartDbManagerProvider = inMemoryCartDbManagerProvider;
    this.hybrisCartRepositoryProvider = hybrisCartRepositoryProvider;
    this.inMemoryHybrisCartRepositoryProvider = inMemoryHybrisCartRepositoryProvider;
  }

  @Override
  public CartEntryListViewModel get() {
    // Resolves all eight providers at call time in declaration order, so a provider that throws
    // stops creation before the view model constructor runs.
    return newInstance(appModeManagerProvider.get(), shoppingListManagerProvider.get(), deeplinkManagerProvider.get(), analyticsManagerProvider.get(), cartDbManagerProvider.get(), inMemoryCartDbManagerProvider.get(), hybrisCartRepositoryProvider.get(), inMemoryHybrisCartRepositoryProvider.get());
  }

  /**
   * Static construction hook that only stores the providers and resolves none of them, so no
   * dependency is built until get() is called.
   */
  public static CartEntryListViewModel_Factory create(
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CartDbManager> cartDbManagerProvider,
      Provider<InMemoryCartDbManager> inMemoryCartDbManagerProvider,
      Provider<HybrisOnlineCartRepository> hybrisCartRepositoryProvider,
      Provider<HybrisOnlineCartRepository> inMemoryHybrisCartRepositoryProvider) {
    return new CartEntryListViewModel_Factory(appModeManagerProvider, shoppingListManagerProvider, deeplinkManagerProvider, analyticsManagerProvider, cartDbManagerProvider, inMemoryCartDbManagerProvider, hybrisCartRepositoryProvider, inMemoryHybrisCartRepositoryProvider);
  }

  /**
   * Skips the providers entirely and constructs the view model directly from dependencies the
   * caller already holds, with the arguments in this exact order; get() above uses it after
   * resolving its providers.
   */
  public static CartEntryListViewModel newInstance(AppModeManager appModeManager,
      ShoppingListManager shoppingListManager, DeeplinkManager deeplinkManager,
      AnalyticsManager analyticsManager, CartDbManager cartDbManager,
      InMemoryCartDbManager inMemoryCartDbManager,
      HybrisOnlineCartRepository hybrisCartRepository,
      HybrisOnlineCartRepository inMemoryHybrisCartRepository) {
    return new CartEntryListViewModel(appModeManager, shoppingListManager, deeplinkManager, analyticsManager, cartDbManager, inMemoryCartDbManager, hybrisCartRepository, inMemoryHybrisCartRepository);
  }
}
