/*
 * Supplies FirebaseAnalyticsConfig. It needs no dependencies, so get() goes straight to the module
 * through the static helper, which throws a NullPointerException with the shown message if the
 * module returns null.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.analytics.FirebaseAnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFirebaseAnalyticsConfigFactory implements Factory<FirebaseAnalyticsConfig> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFirebaseAnalyticsConfigFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalyticsConfig get() {
    // The module builds a new config on each call unless a scoped wrapper caches this factory's
    // result.
    return provideFirebaseAnalyticsConfig(module);
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsConfigFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsConfigFactory(module);
  }

  public static FirebaseAnalyticsConfig provideFirebaseAnalyticsConfig(AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalyticsConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
