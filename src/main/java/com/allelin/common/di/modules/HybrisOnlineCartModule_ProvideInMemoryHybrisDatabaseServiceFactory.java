/*
 * Adapts the static provideInMemoryHybrisDatabaseService method of HybrisOnlineCartModule to
 * Dagger's Factory interface: each get() takes an LDDatabase from the held provider, passes it to
 * that method and checks the result for null before returning it.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.LDDatabase;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HybrisOnlineCartModule_ProvideInMemoryHybrisDatabaseServiceFactory implements Factory<HybrisOnlineCartDatabaseService> {
  private final Provider<LDDatabase> databaseProvider;

  public HybrisOnlineCartModule_ProvideInMemoryHybrisDatabaseServiceFactory(
      Provider<LDDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HybrisOnlineCartDatabaseService get() {
    // The database is fetched only when get() runs, so building this factory does not resolve
    // LDDatabase.
    return provideInMemoryHybrisDatabaseService(databaseProvider.get());
  }

  public static HybrisOnlineCartModule_ProvideInMemoryHybrisDatabaseServiceFactory create(
      Provider<LDDatabase> databaseProvider) {
    return new HybrisOnlineCartModule_ProvideInMemoryHybrisDatabaseServiceFactory(databaseProvider);
  }

  public static HybrisOnlineCartDatabaseService provideInMemoryHybrisDatabaseService(
      LDDatabase database) {
    // Throws NullPointerException with this message if the module method returns null, so no null
    // service reaches an injection site.
    return Preconditions.checkNotNull(HybrisOnlineCartModule.provideInMemoryHybrisDatabaseService(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
