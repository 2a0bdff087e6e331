/*
 * Supplies the LDDatabase built by the argument-free AppModule.provideLDDatabase through one
 * lazily created shared factory object. Each get() calls the module method again and throws
 * NullPointerException if it returns null.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLDDatabaseFactory implements Factory<LDDatabase> {
  @Override
  public LDDatabase get() {
    return provideLDDatabase();
  }

  public static AppModule_ProvideLDDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LDDatabase provideLDDatabase() {
    return Preconditions.checkNotNull(AppModule.provideLDDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideLDDatabaseFactory INSTANCE = new AppModule_ProvideLDDatabaseFactory();
  }
}
