/*
 * Dagger factory for SiteInfoServiceApi.postFeedback. It stores the module and providers for the
 * service, request manager and banner manager, and resolves all three on every get(). It passes
 * them to the static getPostFeedbackService, which calls the module and throws a
 * NullPointerException with the message below if the result is null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteInfoModule_GetPostFeedbackServiceFactory implements Factory<SiteInfoServiceApi.postFeedback> {
  private final SiteInfoModule module;

  private final Provider<SiteInfoService> serviceProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  /**
   * The feedback lambda tags each post with the current banner identifier, which it reads through
   * this banner manager.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  public SiteInfoModule_GetPostFeedbackServiceFactory(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public SiteInfoServiceApi.postFeedback get() {
    // This factory caches no instance, so each injection runs the module method again.
    return getPostFeedbackService(module, serviceProvider.get(), requestManagerProvider.get(), bannerManagerProvider.get());
  }

  public static SiteInfoModule_GetPostFeedbackServiceFactory create(SiteInfoModule module,
      Provider<SiteInfoService> serviceProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new SiteInfoModule_GetPostFeedbackServiceFactory(module, serviceProvider, requestManagerProvider, bannerManagerProvider);
  }

  /**
   * Code that already holds the three resolved dependencies can call this without a factory
   * instance.
   */
  public static SiteInfoServiceApi.postFeedback getPostFeedbackService(SiteInfoModule instance,
      SiteInfoService service, NetworkRequestManager requestManager, IBannerManager bannerManager) {
    return Preconditions.checkNotNull(instance.getPostFeedbackService(service, requestManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
