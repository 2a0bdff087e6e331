/*
 * Supplies TargetService.FetchNewsAndUpdatesExperience from
 * TargetModule.provideNewsAndUpdatesExperience, null-checked, through a shared factory with no
 * state; this is the type the flag-manager factory takes as its tenth dependency.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideNewsAndUpdatesExperienceFactory implements Factory<TargetService.FetchNewsAndUpdatesExperience> {
  @Override
  public TargetService.FetchNewsAndUpdatesExperience get() {
    return provideNewsAndUpdatesExperience();
  }

  public static TargetModule_ProvideNewsAndUpdatesExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchNewsAndUpdatesExperience provideNewsAndUpdatesExperience() {
    // A null from the module method triggers NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(TargetModule.provideNewsAndUpdatesExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideNewsAndUpdatesExperienceFactory INSTANCE = new TargetModule_ProvideNewsAndUpdatesExperienceFactory();
  }
}
