/*
 * Supplies FirebaseAnalyticsTracker by resolving a config through the injected provider and
 * passing it to the module's provider method; a static helper enforces a non-null result. The
 * provider is typed on FacebookAnalyticsConfig to match the module method's parameter, so this
 * tracker is built from the same config binding the Facebook tracker factory uses.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.analytics.FacebookAnalyticsConfig;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory implements Factory<FirebaseAnalyticsTracker> {
  private final AnalyticsModule module;

  /**
   * This type must match the module method's parameter; changing one without the other breaks the
   * call in the static helper at compile time.
   */
  private final Provider<FacebookAnalyticsConfig> configProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory(AnalyticsModule module,
      Provider<FacebookAnalyticsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    return provideFirebaseAnalyticsTracker(module, configProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory create(
      AnalyticsModule module, Provider<FacebookAnalyticsConfig> configProvider) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory(module, configProvider);
  }

  public static FirebaseAnalyticsTracker provideFirebaseAnalyticsTracker(AnalyticsModule instance,
      FacebookAnalyticsConfig config) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalyticsTracker(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
