/*
 * Supplies TargetService.FetchCartLegacyModeV2Experience through the static
 * TargetModule.provideFetchCartLegacyModeV2Experience, rejecting a null result. Because the
 * factory is stateless, create() hands out one shared instance held by a lazily initialized holder
 * class.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory implements Factory<TargetService.FetchCartLegacyModeV2Experience> {
  @Override
  public TargetService.FetchCartLegacyModeV2Experience get() {
    // Each call runs the module method again, so every get() yields a new fetcher with its own
    // Gson.
    return provideFetchCartLegacyModeV2Experience();
  }

  public static TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchCartLegacyModeV2Experience provideFetchCartLegacyModeV2Experience() {
    return Preconditions.checkNotNull(TargetModule.provideFetchCartLegacyModeV2Experience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory INSTANCE = new TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory();
  }
}
