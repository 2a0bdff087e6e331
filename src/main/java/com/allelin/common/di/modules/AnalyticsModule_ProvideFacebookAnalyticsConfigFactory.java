/*
 * Supplies FacebookAnalyticsConfig by calling the module's provider method through a static helper
 * that throws if the result is null. This binding is what both the Facebook and the Firebase
 * tracker factories resolve when they need a config.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.analytics.FacebookAnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFacebookAnalyticsConfigFactory implements Factory<FacebookAnalyticsConfig> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFacebookAnalyticsConfigFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FacebookAnalyticsConfig get() {
    // Each call reaches the module again; sharing one instance depends on a scoping wrapper around
    // this factory, not on this class.
    return provideFacebookAnalyticsConfig(module);
  }

  public static AnalyticsModule_ProvideFacebookAnalyticsConfigFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideFacebookAnalyticsConfigFactory(module);
  }

  public static FacebookAnalyticsConfig provideFacebookAnalyticsConfig(AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFacebookAnalyticsConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
