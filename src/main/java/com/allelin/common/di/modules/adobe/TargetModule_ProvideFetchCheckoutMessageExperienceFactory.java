/*
 * Supplies TargetService.FetchCheckoutMessageExperience objects by delegating to
 * TargetModule.provideFetchCheckoutMessageExperience; get and the static method share one path,
 * and create returns a single shared factory.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchCheckoutMessageExperienceFactory implements Factory<TargetService.FetchCheckoutMessageExperience> {
  @Override
  public TargetService.FetchCheckoutMessageExperience get() {
    return provideFetchCheckoutMessageExperience();
  }

  public static TargetModule_ProvideFetchCheckoutMessageExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchCheckoutMessageExperience provideFetchCheckoutMessageExperience(
      ) {
    // A null from TargetModule ends here with a NullPointerException carrying this message, so
    // nothing downstream ever receives null from this method.
    return Preconditions.checkNotNull(TargetModule.provideFetchCheckoutMessageExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchCheckoutMessageExperienceFactory INSTANCE = new TargetModule_ProvideFetchCheckoutMessageExperienceFactory();
  }
}
