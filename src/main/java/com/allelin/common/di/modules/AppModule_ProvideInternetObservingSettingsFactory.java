/*
 * Supplies InternetObservingSettings from AppModule.provideInternetObservingSettings. That method
 * takes no dependencies, so one shared factory object serves every caller, and each get() calls
 * the module method again.
 */
package com.allelin.common.di.modules;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInternetObservingSettingsFactory implements Factory<InternetObservingSettings> {
  @Override
  public InternetObservingSettings get() {
    return provideInternetObservingSettings();
  }

  public static AppModule_ProvideInternetObservingSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InternetObservingSettings provideInternetObservingSettings() {
    return Preconditions.checkNotNull(AppModule.provideInternetObservingSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder class, and so builds INSTANCE, exactly once, on the first call
   * to create().
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideInternetObservingSettingsFactory INSTANCE = new AppModule_ProvideInternetObservingSettingsFactory();
  }
}
