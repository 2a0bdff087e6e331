/*
 * Supplies PcxPageViewAnalyticsController, which heads the controller chain and needs nothing but
 * the module. get() routes through the static helper, so instance calls and direct static calls
 * both apply the non-null check.
 */
package com.allelin.common.di.modules;

import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidePcxPageViewControllerFactory implements Factory<PcxPageViewAnalyticsController> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvidePcxPageViewControllerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public PcxPageViewAnalyticsController get() {
    return providePcxPageViewController(module);
  }

  public static AnalyticsModule_ProvidePcxPageViewControllerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvidePcxPageViewControllerFactory(module);
  }

  public static PcxPageViewAnalyticsController providePcxPageViewController(AnalyticsModule instance) {
    // A null from the module throws a NullPointerException carrying the message below instead of
    // returning null to the caller.
    return Preconditions.checkNotNull(
        instance.providePcxPageViewController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
