/*
 * Dagger factory that builds LiveOrderViewModel from six providers, one for each constructor
 * argument. get asks each provider for a value on every call and passes them to newInstance in
 * constructor order, so the argument order must match the constructor. create wraps the providers
 * in a factory, and newInstance lets callers that already hold the dependencies build the view
 * model without providers. The six provider fields are final and set only in the constructor.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injector calls get each time it needs a LiveOrderViewModel.
 */
public final class LiveOrderViewModel_Factory implements Factory<LiveOrderViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  private final Provider<OrderServiceApi.getOrder> getOrderProvider;

  private final Provider<OrderServiceApi.cancelOrder> cancelOrderProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<CartSyncManager> cartSyncManagerProvider;

  public LiveOrderViewModel_Factory(Provider<LDDatabase> databaseProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<OrderServiceApi.getOrder> getOrderProvider,
      Provider<OrderServiceApi.cancelOrder> cancelOrderProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartSyncManager> cartSyncManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.getOrderProvider = getOrderProvider;
    this.cancelOrderProvider = cancelOrderProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
  }

  @Override
  public LiveOrderViewModel get() {
    // Calls each provider in turn; whether a call returns a shared or a new instance depends on
    // how that provider was bound.
    return newInstance(databaseProvider.get(), shoppingListManagerProvider.get(), getOrderProvider.get(), cancelOrderProvider.get(), bannerManagerProvider.get(), cartSyncManagerProvider.get());
  }

  public static LiveOrderViewModel_Factory create(Provider<LDDatabase> databaseProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<OrderServiceApi.getOrder> getOrderProvider,
      Provider<OrderServiceApi.cancelOrder> cancelOrderProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartSyncManager> cartSyncManagerProvider) {
    return new LiveOrderViewModel_Factory(databaseProvider, shoppingListManagerProvider, getOrderProvider, cancelOrderProvider, bannerManagerProvider, cartSyncManagerProvider);
  }

  /**
   * Builds the view model straight from its dependencies, using the same argument order as the
   * constructor.
   */
  public static LiveOrderViewModel newInstance(LDDatabase database,
      ShoppingListManager shoppingListManager, OrderServiceApi.getOrder getOrderApi,
      OrderServiceApi.cancelOrder cancelOrderApi, IBannerManager bannerManager,
      CartSyncManager cartSyncManager) {
    return new LiveOrderViewModel(database, shoppingListManager, getOrderApi, cancelOrderApi, bannerManager, cartSyncManager);
  }
}
