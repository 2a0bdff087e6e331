/*
 * Exposes TargetModule.provideFetchLegacyCartMarketplaceBannerExperience as a Dagger Factory; the
 * factory keeps no fields, so the one shared instance returned by create can serve every caller.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory implements Factory<TargetService.FetchLegacyCartMarketplaceBannerExperience> {
  @Override
  public TargetService.FetchLegacyCartMarketplaceBannerExperience get() {
    // Every call goes back to TargetModule through the static method, so whether callers share one
    // banner experience object is decided by TargetModule, not by this factory.
    return provideFetchLegacyCartMarketplaceBannerExperience();
  }

  public static TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchLegacyCartMarketplaceBannerExperience provideFetchLegacyCartMarketplaceBannerExperience(
      ) {
    return Preconditions.checkNotNull(TargetModule.provideFetchLegacyCartMarketplaceBannerExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory INSTANCE = new TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory();
  }
}
