/*
 * Wraps TargetModule.provideFetchMedalliaExperience in a Dagger Factory whose single instance is
 * reached through create.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchMedalliaExperienceFactory implements Factory<TargetService.FetchMedalliaExperience> {
  @Override
  public TargetService.FetchMedalliaExperience get() {
    return provideFetchMedalliaExperience();
  }

  public static TargetModule_ProvideFetchMedalliaExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchMedalliaExperience provideFetchMedalliaExperience() {
    // Callable without a factory instance; it rejects a null module result with a
    // NullPointerException rather than passing it on to whatever depends on it.
    return Preconditions.checkNotNull(TargetModule.provideFetchMedalliaExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchMedalliaExperienceFactory INSTANCE = new TargetModule_ProvideFetchMedalliaExperienceFactory();
  }
}
