/*
 * Supplies AdobeAnalyticsConfig by delegating to the module's provider method and rejecting a null
 * result. The instance get() and the static helper share that path, so both enforce the same
 * non-null rule.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.analytics.AdobeAnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAdobeAnalyticsConfigFactory implements Factory<AdobeAnalyticsConfig> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAdobeAnalyticsConfigFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AdobeAnalyticsConfig get() {
    return provideAdobeAnalyticsConfig(module);
  }

  public static AnalyticsModule_ProvideAdobeAnalyticsConfigFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAdobeAnalyticsConfigFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null.
   */
  public static AdobeAnalyticsConfig provideAdobeAnalyticsConfig(AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAdobeAnalyticsConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
