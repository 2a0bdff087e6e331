/*
 * Supplies AppUIStateLock to Dagger without any inputs, so one factory object serves all callers.
 */
package com.allelin.common.di.modules;

import com.allelin.common.util.AppUIStateLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppUILockFactory implements Factory<AppUIStateLock> {
  @Override
  public AppUIStateLock get() {
    return provideAppUILock();
  }

  public static AppModule_ProvideAppUILockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUIStateLock provideAppUILock() {
    return Preconditions.checkNotNull(AppModule.provideAppUILock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder class once, the first time create() reads INSTANCE, so the
   * shared factory is made lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppUILockFactory INSTANCE = new AppModule_ProvideAppUILockFactory();
  }
}
