/*
 * Produces TargetService.FetchQuickShopExperience from
 * TargetModule.provideFetchQuickShopExperience, with a null check and a single shared factory
 * instance.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchQuickShopExperienceFactory implements Factory<TargetService.FetchQuickShopExperience> {
  @Override
  public TargetService.FetchQuickShopExperience get() {
    return provideFetchQuickShopExperience();
  }

  public static TargetModule_ProvideFetchQuickShopExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchQuickShopExperience provideFetchQuickShopExperience() {
    // Throws NullPointerException with this message when the module method returns null, so the
    // Factory's promise of a non-null result holds for every caller.
    return Preconditions.checkNotNull(TargetModule.provideFetchQuickShopExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchQuickShopExperienceFactory INSTANCE = new TargetModule_ProvideFetchQuickShopExperienceFactory();
  }
}
