/*
 * Supplies TargetService.FetchCartLegacyModeExperience from the static
 * TargetModule.provideFetchCartLegacyModeExperience. The factory holds no state, so create()
 * returns one shared instance. Each get() still calls the module method and so receives a new
 * fetcher.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchCartLegacyModeExperienceFactory implements Factory<TargetService.FetchCartLegacyModeExperience> {
  @Override
  public TargetService.FetchCartLegacyModeExperience get() {
    return provideFetchCartLegacyModeExperience();
  }

  public static TargetModule_ProvideFetchCartLegacyModeExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchCartLegacyModeExperience provideFetchCartLegacyModeExperience() {
    return Preconditions.checkNotNull(TargetModule.provideFetchCartLegacyModeExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder on first access from create(), so the single instance is
   * created lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchCartLegacyModeExperienceFactory INSTANCE = new TargetModule_ProvideFetchCartLegacyModeExperienceFactory();
  }
}
