/*
 * Supplies the DeeplinkManager from AppModule.provideDeeplinkManager, which needs no inputs.
 * create() therefore returns one shared factory, though each get() still calls AppModule again.
 */
package com.allelin.common.di.modules;

import com.allelin.common.deeplink.DeeplinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeeplinkManagerFactory implements Factory<DeeplinkManager> {
  @Override
  public DeeplinkManager get() {
    return provideDeeplinkManager();
  }

  public static AppModule_ProvideDeeplinkManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkManager provideDeeplinkManager() {
    return Preconditions.checkNotNull(AppModule.provideDeeplinkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialised on the first create() call, so INSTANCE is built lazily and
   * only once under the JVM's class initialisation lock.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDeeplinkManagerFactory INSTANCE = new AppModule_ProvideDeeplinkManagerFactory();
  }
}
