/*
 * Supplies an LDDatabase by passing the Context from contextProvider to
 * AppModule.provideInMemoryDatabase. Each get() resolves the Context again and calls the module
 * method again, because the factory keeps no instance of its own.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInMemoryDatabaseFactory implements Factory<LDDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideInMemoryDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LDDatabase get() {
    return provideInMemoryDatabase(contextProvider.get());
  }

  public static AppModule_ProvideInMemoryDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideInMemoryDatabaseFactory(contextProvider);
  }

  public static LDDatabase provideInMemoryDatabase(Context context) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(AppModule.provideInMemoryDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
