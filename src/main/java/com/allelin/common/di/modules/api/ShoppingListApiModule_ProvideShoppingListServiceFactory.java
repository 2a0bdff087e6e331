/*
 * Dagger factory that yields the ShoppingListService by handing the Retrofit instance from its
 * provider to the module's provideShoppingListService. It goes through the static method, which
 * rejects a null result. Nothing is resolved until get(), and each get() asks the Retrofit
 * provider again.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.ShoppingListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShoppingListApiModule_ProvideShoppingListServiceFactory implements Factory<ShoppingListService> {
  private final ShoppingListApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShoppingListApiModule_ProvideShoppingListServiceFactory(ShoppingListApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShoppingListService get() {
    return provideShoppingListService(module, retrofitProvider.get());
  }

  public static ShoppingListApiModule_ProvideShoppingListServiceFactory create(
      ShoppingListApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ShoppingListApiModule_ProvideShoppingListServiceFactory(module, retrofitProvider);
  }

  public static ShoppingListService provideShoppingListService(ShoppingListApiModule instance,
      Retrofit retrofit) {
    // A null from the module surfaces here as a NullPointerException carrying this message, rather
    // than later at the injection site.
    return Preconditions.checkNotNull(instance.provideShoppingListService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
