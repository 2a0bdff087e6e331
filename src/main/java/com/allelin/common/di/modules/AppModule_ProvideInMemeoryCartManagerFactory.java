/*
 * Supplies the InMemoryCartDbManager from AppModule.provideInMemeoryCartManager, which takes no
 * dependencies. create() hands out one shared factory, while each get() calls AppModule afresh.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.dao.InMemoryCartDbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInMemeoryCartManagerFactory implements Factory<InMemoryCartDbManager> {
  @Override
  public InMemoryCartDbManager get() {
    return provideInMemeoryCartManager();
  }

  public static AppModule_ProvideInMemeoryCartManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryCartDbManager provideInMemeoryCartManager() {
    return Preconditions.checkNotNull(AppModule.provideInMemeoryCartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created when InstanceHolder is first touched, on the first create() call, and the
   * JVM runs that initialisation only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideInMemeoryCartManagerFactory INSTANCE = new AppModule_ProvideInMemeoryCartManagerFactory();
  }
}
