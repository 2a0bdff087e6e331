/*
 * Turns a Retrofit instance into the CartService binding by calling
 * CartApiModule.provideCartService, resolving Retrofit from its provider on each get() and
 * rejecting a null service with a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.CartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartApiModule_ProvideCartServiceFactory implements Factory<CartService> {
  private final CartApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartApiModule_ProvideCartServiceFactory(CartApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartService get() {
    // Retrofit is resolved on each call rather than at construction, so the Retrofit binding need
    // not be ready when this factory is created.
    return provideCartService(module, retrofitProvider.get());
  }

  public static CartApiModule_ProvideCartServiceFactory create(CartApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartApiModule_ProvideCartServiceFactory(module, retrofitProvider);
  }

  public static CartService provideCartService(CartApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCartService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
