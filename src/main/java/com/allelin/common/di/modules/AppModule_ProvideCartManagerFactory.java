/*
 * Turns the LDDatabase provider into a CartDbManager. Each get() resolves the database and hands
 * it to AppModule.provideCartManager, whose result must not be null.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.dao.CartDbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCartManagerFactory implements Factory<CartDbManager> {
  private final Provider<LDDatabase> databaseProvider;

  /**
   * Keeps the database provider unresolved; the database is fetched only inside get().
   */
  public AppModule_ProvideCartManagerFactory(Provider<LDDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartDbManager get() {
    return provideCartManager(databaseProvider.get());
  }

  public static AppModule_ProvideCartManagerFactory create(
      Provider<LDDatabase> databaseProvider) {
    return new AppModule_ProvideCartManagerFactory(databaseProvider);
  }

  public static CartDbManager provideCartManager(LDDatabase database) {
    // Throws a NullPointerException with the given message if AppModule returns null.
    return Preconditions.checkNotNull(AppModule.provideCartManager(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
