/*
 * Supplies AnalyticsManager to Dagger by holding providers for the banner manager and the
 * analytics controller. Each get() pulls both values at call time and passes them to
 * AppModule.provideAnalyticsManager. The static helper checks that the result is not null, so a
 * null return fails here with a NullPointerException and never reaches an injection site.
 */
package com.allelin.common.di.modules;

import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public AppModule_ProvideAnalyticsManagerFactory(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * This class keeps no instance, so every call builds a new AnalyticsManager.
   */
  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(bannerManagerProvider.get(), analyticsControllerProvider.get());
  }

  public static AppModule_ProvideAnalyticsManagerFactory create(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new AppModule_ProvideAnalyticsManagerFactory(bannerManagerProvider, analyticsControllerProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(IBannerManager bannerManager,
      PcxAnalyticsController pcxAnalyticsController) {
    return Preconditions.checkNotNull(AppModule.provideAnalyticsManager(bannerManager, pcxAnalyticsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
