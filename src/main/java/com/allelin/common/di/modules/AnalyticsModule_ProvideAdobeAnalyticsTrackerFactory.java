/*
 * Builds the Adobe tracker on request: get() first resolves a config through its provider, then
 * hands it to the module method, which also reads the app context. The static helper lets a caller
 * that already holds a config skip the provider while keeping the null check.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.analytics.AdobeAnalyticsConfig;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory implements Factory<AdobeAnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<AdobeAnalyticsConfig> configProvider;

  public AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory(AnalyticsModule module,
      Provider<AdobeAnalyticsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public AdobeAnalyticsTracker get() {
    // The config provider is asked on every call; whether that yields a new or a shared config
    // depends on how that provider is scoped.
    return provideAdobeAnalyticsTracker(module, configProvider.get());
  }

  public static AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<AdobeAnalyticsConfig> configProvider) {
    return new AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory(module, configProvider);
  }

  public static AdobeAnalyticsTracker provideAdobeAnalyticsTracker(AnalyticsModule instance,
      AdobeAnalyticsConfig config) {
    // A null tracker from the module raises a NullPointerException here rather than reaching a
    // consumer.
    return Preconditions.checkNotNull(
        instance.provideAdobeAnalyticsTracker(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
