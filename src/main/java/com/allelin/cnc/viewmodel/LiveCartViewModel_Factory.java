/*
 * Supplies LiveCartViewModel instances to the dependency graph. It keeps one Provider for each of
 * the six constructor dependencies and, on every get, pulls a value from each provider and passes
 * them to the constructor.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no view model itself, so every call to get builds a new LiveCartViewModel.
 */
public final class LiveCartViewModel_Factory implements Factory<LiveCartViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<OrderServiceApi.getOrder> getOrderProvider;

  private final Provider<OrderServiceApi.cancelOrder> cancelOrderProvider;

  private final Provider<CartSyncManager> cartSyncManagerProvider;

  private final Provider<HybrisOnlineCartRepository> repositoryProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  public LiveCartViewModel_Factory(Provider<LDDatabase> databaseProvider,
      Provider<OrderServiceApi.getOrder> getOrderProvider,
      Provider<OrderServiceApi.cancelOrder> cancelOrderProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<HybrisOnlineCartRepository> repositoryProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    this.databaseProvider = databaseProvider;
    this.getOrderProvider = getOrderProvider;
    this.cancelOrderProvider = cancelOrderProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Calls each provider in constructor-argument order; whether the dependencies are shared or
   * fresh depends on the providers, not on this factory.
   */
  @Override
  public LiveCartViewModel get() {
    return newInstance(
        databaseProvider.get(),
        getOrderProvider.get(),
        cancelOrderProvider.get(),
        cartSyncManagerProvider.get(),
        repositoryProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it does not call any provider.
   */
  public static LiveCartViewModel_Factory create(Provider<LDDatabase> databaseProvider,
      Provider<OrderServiceApi.getOrder> getOrderProvider,
      Provider<OrderServiceApi.cancelOrder> cancelOrderProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<HybrisOnlineCartRepository> repositoryProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    return new LiveCartViewModel_Factory(databaseProvider, getOrderProvider, cancelOrderProvider, cartSyncManagerProvider, repositoryProvider, preferencesProvider);
  }

  /**
   * Builds a view model straight from dependencies the caller already holds, with no providers
   * involved.
   */
  public static LiveCartViewModel newInstance(LDDatabase database,
      OrderServiceApi.getOrder getOrder, OrderServiceApi.cancelOrder cancelOrder,
      CartSyncManager cartSyncManager, HybrisOnlineCartRepository repository,
      LDRxPreferences preferences) {
    return new LiveCartViewModel(database, getOrder, cancelOrder, cartSyncManager, repository, preferences);
  }
}
