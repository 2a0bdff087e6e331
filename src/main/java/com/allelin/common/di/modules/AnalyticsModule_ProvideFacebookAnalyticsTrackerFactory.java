/*
 * Supplies FacebookAnalyticsTracker by first resolving a FacebookAnalyticsConfig through the
 * injected provider, then passing it to the module's provider method. The static helper accepts an
 * already-resolved config, makes the same module call and throws a NullPointerException when the
 * module returns null, so both paths share that rule.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.analytics.FacebookAnalyticsConfig;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory implements Factory<FacebookAnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<FacebookAnalyticsConfig> configProvider;

  public AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory(AnalyticsModule module,
      Provider<FacebookAnalyticsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FacebookAnalyticsTracker get() {
    // The config is fetched on every get(); this factory itself keeps no tracker or config
    // instance.
    return provideFacebookAnalyticsTracker(module, configProvider.get());
  }

  public static AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory create(
      AnalyticsModule module, Provider<FacebookAnalyticsConfig> configProvider) {
    return new AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory(module, configProvider);
  }

  public static FacebookAnalyticsTracker provideFacebookAnalyticsTracker(AnalyticsModule instance,
      FacebookAnalyticsConfig config) {
    return Preconditions.checkNotNull(
        instance.provideFacebookAnalyticsTracker(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
