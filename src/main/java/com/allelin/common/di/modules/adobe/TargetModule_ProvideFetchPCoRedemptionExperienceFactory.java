/*
 * Provides TargetService.FetchPCORedemptionExperience from
 * TargetModule.provideFetchPCoRedemptionExperience, null-checked, through a factory that holds no
 * state.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchPCoRedemptionExperienceFactory implements Factory<TargetService.FetchPCORedemptionExperience> {
  @Override
  public TargetService.FetchPCORedemptionExperience get() {
    return provideFetchPCoRedemptionExperience();
  }

  public static TargetModule_ProvideFetchPCoRedemptionExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchPCORedemptionExperience provideFetchPCoRedemptionExperience() {
    return Preconditions.checkNotNull(TargetModule.provideFetchPCoRedemptionExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which is the first create call; later calls
     * reuse this object, which is harmless because it has no fields to share.
     */
    private static final TargetModule_ProvideFetchPCoRedemptionExperienceFactory INSTANCE = new TargetModule_ProvideFetchPCoRedemptionExperienceFactory();
  }
}
