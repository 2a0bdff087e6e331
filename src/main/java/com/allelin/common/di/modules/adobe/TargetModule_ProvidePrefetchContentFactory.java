/*
 * Provides the TargetService.PrefetchContent that the flag-manager factory takes as its second
 * dependency, by calling TargetModule.providePrefetchContent and rejecting null.
 */
package com.allelin.common.di.modules.adobe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetModule_ProvidePrefetchContentFactory implements Factory<TargetService.PrefetchContent> {
  @Override
  public TargetService.PrefetchContent get() {
    return providePrefetchContent();
  }

  public static TargetModule_ProvidePrefetchContentFactory create() {
    // Returns the lazily built instance from InstanceHolder; repeated calls give the same object.
    return InstanceHolder.INSTANCE;
  }

  public static TargetService.PrefetchContent providePrefetchContent() {
    return Preconditions.checkNotNull(TargetModule.providePrefetchContent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetModule_ProvidePrefetchContentFactory INSTANCE = new TargetModule_ProvidePrefetchContentFactory();
  }
}
