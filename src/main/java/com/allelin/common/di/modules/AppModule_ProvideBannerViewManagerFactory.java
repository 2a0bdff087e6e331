/*
 * Supplies the LDBannerViewManager from AppModule.provideBannerViewManager, which takes no inputs,
 * so create() hands out one shared factory. Sharing the factory does not share the result, because
 * each get() calls AppModule again.
 */
package com.allelin.common.di.modules;

import com.allelin.common.ui.utils.LDBannerViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBannerViewManagerFactory implements Factory<LDBannerViewManager> {
  @Override
  public LDBannerViewManager get() {
    return provideBannerViewManager();
  }

  public static AppModule_ProvideBannerViewManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LDBannerViewManager provideBannerViewManager() {
    return Preconditions.checkNotNull(AppModule.provideBannerViewManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialised, on the first create() call. JVM
   * class initialisation builds it only once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideBannerViewManagerFactory INSTANCE = new AppModule_ProvideBannerViewManagerFactory();
  }
}
