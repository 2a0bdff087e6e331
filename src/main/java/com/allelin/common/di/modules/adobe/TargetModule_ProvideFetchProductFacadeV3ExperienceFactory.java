/*
 * Supplies TargetService.FetchProductFacadeV3Experience, a separate type from the non-V3 facade
 * experience, by forwarding to TargetModule.provideFetchProductFacadeV3Experience behind a shared,
 * stateless factory.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvideFetchProductFacadeV3ExperienceFactory implements Factory<TargetService.FetchProductFacadeV3Experience> {
  @Override
  public TargetService.FetchProductFacadeV3Experience get() {
    return provideFetchProductFacadeV3Experience();
  }

  public static TargetModule_ProvideFetchProductFacadeV3ExperienceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.FetchProductFacadeV3Experience provideFetchProductFacadeV3Experience(
      ) {
    // Nothing is cached: each call reaches TargetModule again; if it yields null, checkNotNull
    // throws NullPointerException with this text, otherwise the value is returned unchanged.
    return Preconditions.checkNotNull(TargetModule.provideFetchProductFacadeV3Experience(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvideFetchProductFacadeV3ExperienceFactory INSTANCE = new TargetModule_ProvideFetchProductFacadeV3ExperienceFactory();
  }
}
