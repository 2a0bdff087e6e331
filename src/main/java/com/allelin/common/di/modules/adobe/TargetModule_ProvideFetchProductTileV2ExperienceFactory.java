/*
 * Feeds TargetService.FetchProductTileV2Experience into the object graph by calling
 * TargetModule.provideFetchProductTileV2Experience and refusing a null result.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchProductTileV2ExperienceFactory implements Factory<TargetService.FetchProductTileV2Experience> {
  @Override
  public TargetService.FetchProductTileV2Experience get() {
    // Delegates to the static method below so both entry points share one null check.
    return provideFetchProductTileV2Experience();
  }

  public static TargetModule_ProvideFetchProductTileV2ExperienceFactory create() {
    // Lazy, once-only creation comes from holder-class initialization, so no locking is needed
    // here.
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchProductTileV2Experience provideFetchProductTileV2Experience() {
    return Preconditions.checkNotNull(TargetModule.provideFetchProductTileV2Experience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchProductTileV2ExperienceFactory INSTANCE = new TargetModule_ProvideFetchProductTileV2ExperienceFactory();
  }
}
