/*
 * Supplies ICartSyncRequestUseCase by fetching DatabaseService<IOnlineCart> from its provider on
 * each get() and calling the module's instance method provideICartSyncRequestUseCase, which is why
 * the module object is kept. That module method is unscoped and builds a new
 * CartSyncRequestUseCase, so each get() returns a new use case.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.DatabaseService;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvideICartSyncRequestUseCaseFactory implements Factory<ICartSyncRequestUseCase> {
  private final OnlineCartModule module;
  private final Provider<DatabaseService<IOnlineCart>> databaseServiceProvider;

  public OnlineCartModule_ProvideICartSyncRequestUseCaseFactory(OnlineCartModule module,
      Provider<DatabaseService<IOnlineCart>> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ICartSyncRequestUseCase get() {
    // The database service is resolved only here, not in the constructor, so building this factory
    // does not touch the database binding.
    return provideICartSyncRequestUseCase(module, databaseServiceProvider.get());
  }

  public static OnlineCartModule_ProvideICartSyncRequestUseCaseFactory create(
      OnlineCartModule module,
      Provider<DatabaseService<IOnlineCart>> databaseServiceProvider) {
    return new OnlineCartModule_ProvideICartSyncRequestUseCaseFactory(module, databaseServiceProvider);
  }

  public static ICartSyncRequestUseCase provideICartSyncRequestUseCase(OnlineCartModule module,
      DatabaseService<IOnlineCart> databaseService) {
    return Preconditions.checkNotNull(module.provideICartSyncRequestUseCase(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
