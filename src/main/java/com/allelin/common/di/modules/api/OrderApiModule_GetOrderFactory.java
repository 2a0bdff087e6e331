/*
 * Supplies OrderServiceApi.getOrder. On each get() it resolves the order service, banner manager,
 * network request manager and database, then passes them to OrderApiModule.getOrder. That method
 * returns a lambda capturing all four. Because the database is among them, each order fetched
 * through the function is also stored locally.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.OrderService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderApiModule_GetOrderFactory implements Factory<OrderServiceApi.getOrder> {
  private final OrderApiModule module;

  private final Provider<OrderService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * The database resolved here is the one each fetched Order is inserted into; the module method
   * names this parameter movementDatabase.
   */
  private final Provider<LDDatabase> databaseProvider;

  public OrderApiModule_GetOrderFactory(OrderApiModule module,
      Provider<OrderService> serviceProvider, Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderServiceApi.getOrder get() {
    // Arguments are resolved in this order on every call. Nothing is fetched from the network
    // until the returned function is invoked with an order id.
    return getOrder(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get());
  }

  public static OrderApiModule_GetOrderFactory create(OrderApiModule module,
      Provider<OrderService> serviceProvider, Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new OrderApiModule_GetOrderFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider, databaseProvider);
  }

  public static OrderServiceApi.getOrder getOrder(OrderApiModule instance, OrderService orderService,
      IBannerManager bannerManager, NetworkRequestManager networkRequestManager,
      LDDatabase movementDatabase) {
    // Rejects a null function with a NullPointerException carrying this message, so the failure
    // shows at injection time.
    return Preconditions.checkNotNull(instance.getOrder(orderService, bannerManager, networkRequestManager, movementDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
