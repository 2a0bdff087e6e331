/*
 * Supplies TargetService.FetchTimeslotExpirationMessageExperience to the graph by forwarding to
 * TargetModule.provideFetchTimeslotExpirationMessageExperience; the factory is stateless and
 * shared through InstanceHolder.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory implements Factory<TargetService.FetchTimeslotExpirationMessageExperience> {
  @Override
  public TargetService.FetchTimeslotExpirationMessageExperience get() {
    // Not cached: each get calls TargetModule again through the static method, so whether an
    // object is reused depends on that module method.
    return provideFetchTimeslotExpirationMessageExperience();
  }

  public static TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchTimeslotExpirationMessageExperience provideFetchTimeslotExpirationMessageExperience(
      ) {
    // A null result becomes a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(TargetModule.provideFetchTimeslotExpirationMessageExperience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory INSTANCE = new TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory();
  }
}
