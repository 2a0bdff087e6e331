/*
 * Wraps AppModule.provideDialogManager, which takes no arguments, so a single factory instance is
 * reused by every create(). Each get() still calls AppModule anew and rejects a null result.
 */
package com.allelin.common.di.modules;

import com.allelin.common.ui.utils.LDDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDialogManagerFactory implements Factory<LDDialogManager> {
  @Override
  public LDDialogManager get() {
    return provideDialogManager();
  }

  public static AppModule_ProvideDialogManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LDDialogManager provideDialogManager() {
    return Preconditions.checkNotNull(AppModule.provideDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Class initialisation of this holder happens on the first create() and runs only once, which
   * gives a lazy, single INSTANCE without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDialogManagerFactory INSTANCE = new AppModule_ProvideDialogManagerFactory();
  }
}
