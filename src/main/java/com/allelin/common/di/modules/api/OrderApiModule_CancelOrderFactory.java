/*
 * Supplies the OrderServiceApi.cancelOrder function. On each get() it resolves OrderService, the
 * banner manager and the network request manager and passes them to OrderApiModule.cancelOrder.
 * The module returns a lambda that captures these three objects. The instances resolved here are
 * therefore the ones every later cancel call through that function uses.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.OrderService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderApiModule_CancelOrderFactory implements Factory<OrderServiceApi.cancelOrder> {
  private final OrderApiModule module;

  /**
   * The OrderService resolved here is the one the returned lambda calls cancelOrder on.
   */
  private final Provider<OrderService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public OrderApiModule_CancelOrderFactory(OrderApiModule module,
      Provider<OrderService> serviceProvider, Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public OrderServiceApi.cancelOrder get() {
    // Builds a new function value on each get(); no request is sent until that function is invoked
    // with an order id.
    return cancelOrder(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get());
  }

  public static OrderApiModule_CancelOrderFactory create(OrderApiModule module,
      Provider<OrderService> serviceProvider, Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new OrderApiModule_CancelOrderFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider);
  }

  public static OrderServiceApi.cancelOrder cancelOrder(OrderApiModule instance, OrderService orderService,
      IBannerManager bannerManager, NetworkRequestManager networkRequestManager) {
    // Rejects a null function with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.cancelOrder(orderService, bannerManager, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
