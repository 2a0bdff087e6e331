/*
 * Supplies DatabaseService<IOnlineCart> by fetching LDDatabase from its provider on each get() and
 * passing it to the static OnlineCartModule.provideOnlineCartDatabaseService, which wraps the
 * database's online cart manager. The result is null-checked before it is returned.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.DatabaseService;
import com.allelin.common.db.LDDatabase;
import com.allelin.onlinecart.IOnlineCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory implements Factory<DatabaseService<IOnlineCart>> {
  private final Provider<LDDatabase> databaseProvider;

  public OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory(
      Provider<LDDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DatabaseService<IOnlineCart> get() {
    return provideOnlineCartDatabaseService(databaseProvider.get());
  }

  public static OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory create(
      Provider<LDDatabase> databaseProvider) {
    return new OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory(databaseProvider);
  }

  public static DatabaseService<IOnlineCart> provideOnlineCartDatabaseService(LDDatabase database) {
    // Throws NullPointerException with this message if the module returns null, so the sync use
    // case and repository never receive a null database service.
    return Preconditions.checkNotNull(OnlineCartModule.provideOnlineCartDatabaseService(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
