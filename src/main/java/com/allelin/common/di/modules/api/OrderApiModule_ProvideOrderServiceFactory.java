/*
 * Supplies OrderService by pulling a Retrofit from its provider and passing it to the module's
 * provideOrderService method. Nothing is cached here: each get() resolves Retrofit and calls the
 * module again, so any reuse of one instance has to come from how the component wraps this
 * factory.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderApiModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final OrderApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderApiModule_ProvideOrderServiceFactory(OrderApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    return provideOrderService(module, retrofitProvider.get());
  }

  public static OrderApiModule_ProvideOrderServiceFactory create(OrderApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderApiModule_ProvideOrderServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit; a null from the module becomes a
   * NullPointerException with this message.
   */
  public static OrderService provideOrderService(OrderApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOrderService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
