/*
 * Makes TargetModule.provideFetchStaticHomepageTileExperience available as a Dagger Factory;
 * create, get and the static method form one chain ending in a null-checked module call.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchStaticHomepageTileExperienceFactory implements Factory<TargetService.FetchStaticHomepageTileExperience> {
  @Override
  public TargetService.FetchStaticHomepageTileExperience get() {
    return provideFetchStaticHomepageTileExperience();
  }

  public static TargetModule_ProvideFetchStaticHomepageTileExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchStaticHomepageTileExperience provideFetchStaticHomepageTileExperience(
      ) {
    return Preconditions.checkNotNull(TargetModule.provideFetchStaticHomepageTileExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * A static final field in a nested class: the JVM initializes it once, on first access from
     * create, and class initialization makes that thread-safe.
     */
    private static final TargetModule_ProvideFetchStaticHomepageTileExperienceFactory INSTANCE = new TargetModule_ProvideFetchStaticHomepageTileExperienceFactory();
  }
}
