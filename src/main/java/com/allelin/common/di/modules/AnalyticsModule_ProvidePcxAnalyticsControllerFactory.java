/*
 * Supplies PcxAnalyticsController, which depends on the page-view controller: get() resolves the
 * page-view controller through its provider and passes it to the module method. The static helper
 * makes the module call and throws a NullPointerException if the result is null. The page-view
 * controller is resolved at request time, so it is created no earlier than the first analytics
 * controller request.
 */
package com.allelin.common.di.modules;

import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePcxAnalyticsControllerFactory implements Factory<PcxAnalyticsController> {
  private final AnalyticsModule module;

  private final Provider<PcxPageViewAnalyticsController> pageViewAnalyticsControllerProvider;

  public AnalyticsModule_ProvidePcxAnalyticsControllerFactory(AnalyticsModule module,
      Provider<PcxPageViewAnalyticsController> pageViewAnalyticsControllerProvider) {
    this.module = module;
    this.pageViewAnalyticsControllerProvider = pageViewAnalyticsControllerProvider;
  }

  @Override
  public PcxAnalyticsController get() {
    // The provider runs before the module method, so an exception while building the page-view
    // controller means no analytics controller is built at all.
    return providePcxAnalyticsController(module, pageViewAnalyticsControllerProvider.get());
  }

  public static AnalyticsModule_ProvidePcxAnalyticsControllerFactory create(AnalyticsModule module,
      Provider<PcxPageViewAnalyticsController> pageViewAnalyticsControllerProvider) {
    return new AnalyticsModule_ProvidePcxAnalyticsControllerFactory(module, pageViewAnalyticsControllerProvider);
  }

  public static PcxAnalyticsController providePcxAnalyticsController(AnalyticsModule instance,
      PcxPageViewAnalyticsController pageViewAnalyticsController) {
    return Preconditions.checkNotNull(
        instance.providePcxAnalyticsController(pageViewAnalyticsController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
