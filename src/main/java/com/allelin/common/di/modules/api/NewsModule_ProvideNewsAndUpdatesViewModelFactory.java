/*
 * Supplies NewsAndUpdatesViewModel. On each get() it resolves the banner manager, the repository
 * and the analytics controller, then passes them to NewsModule.provideNewsAndUpdatesViewModel.
 * That method reads the banner's identifier and web URL at that moment. The static create builds
 * the factory from providers, and the static method serves callers that already hold the three
 * values.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.ui.IBannerManager;
import com.allelin.newsandupdates.NewsAndUpdatesViewModel;
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsAndUpdatesViewModelFactory implements Factory<NewsAndUpdatesViewModel> {
  private final NewsModule module;

  /**
   * The banner manager is resolved on every get(), and the module reads the banner from it at
   * construction time. Each view model therefore reflects the banner returned when that view model
   * is built.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NewsAndUpdatesRepository> newsAndUpdatesRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public NewsModule_ProvideNewsAndUpdatesViewModelFactory(NewsModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NewsAndUpdatesRepository> newsAndUpdatesRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.newsAndUpdatesRepositoryProvider = newsAndUpdatesRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public NewsAndUpdatesViewModel get() {
    // Each call builds a view model from freshly resolved arguments, taken in parameter order; no
    // view model is kept here.
    return provideNewsAndUpdatesViewModel(module, bannerManagerProvider.get(), newsAndUpdatesRepositoryProvider.get(), analyticsControllerProvider.get());
  }

  public static NewsModule_ProvideNewsAndUpdatesViewModelFactory create(NewsModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NewsAndUpdatesRepository> newsAndUpdatesRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new NewsModule_ProvideNewsAndUpdatesViewModelFactory(module, bannerManagerProvider, newsAndUpdatesRepositoryProvider, analyticsControllerProvider);
  }

  public static NewsAndUpdatesViewModel provideNewsAndUpdatesViewModel(NewsModule instance,
      IBannerManager bannerManager, NewsAndUpdatesRepository newsAndUpdatesRepository,
      PcxAnalyticsController analyticsController) {
    // A null from the module method throws a NullPointerException here with the given message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideNewsAndUpdatesViewModel(bannerManager, newsAndUpdatesRepository, analyticsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
