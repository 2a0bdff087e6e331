/*
 * Hands Dagger a TargetService.FetchCartUiModeExperience taken from
 * TargetModule.provideFetchCartUIModeExperience, through one stateless factory object and a null
 * check.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchCartUIModeExperienceFactory implements Factory<TargetService.FetchCartUiModeExperience> {
  @Override
  public TargetService.FetchCartUiModeExperience get() {
    return provideFetchCartUIModeExperience();
  }

  public static TargetModule_ProvideFetchCartUIModeExperienceFactory create() {
    // The instance lives in InstanceHolder, whose class is initialized only on the first call, so
    // creation is lazy and happens once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchCartUiModeExperience provideFetchCartUIModeExperience() {
    return Preconditions.checkNotNull(TargetModule.provideFetchCartUIModeExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchCartUIModeExperienceFactory INSTANCE = new TargetModule_ProvideFetchCartUIModeExperienceFactory();
  }
}
