/*
 * Turns TargetModule.provideFetchProductFacadeExperience into a Dagger Factory: get and the static
 * provide method both end in the same null-checked call to the module.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchProductFacadeExperienceFactory implements Factory<TargetService.FetchProductFacadeExperience> {
  @Override
  public TargetService.FetchProductFacadeExperience get() {
    return provideFetchProductFacadeExperience();
  }

  public static TargetModule_ProvideFetchProductFacadeExperienceFactory create() {
    // Always the same object, since InstanceHolder.INSTANCE is final and set once during that
    // nested class's initialization, which happens on the first call here.
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchProductFacadeExperience provideFetchProductFacadeExperience() {
    return Preconditions.checkNotNull(TargetModule.provideFetchProductFacadeExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchProductFacadeExperienceFactory INSTANCE = new TargetModule_ProvideFetchProductFacadeExperienceFactory();
  }
}
