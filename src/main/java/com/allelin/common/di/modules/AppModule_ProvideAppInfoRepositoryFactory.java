/*
 * Supplies AppInfoRepository to Dagger. get() pulls the app-info endpoint and banner manager from
 * their providers and passes them to AppModule.provideAppInfoRepository. The static helper turns a
 * null result into a NullPointerException.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppInfoRepositoryFactory implements Factory<AppInfoRepository> {
  private final Provider<SiteInfoServiceApi.getAppInfo> appInfoProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public AppModule_ProvideAppInfoRepositoryFactory(
      Provider<SiteInfoServiceApi.getAppInfo> appInfoProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.appInfoProvider = appInfoProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  /**
   * Both providers are read on each call, and each call builds a new repository.
   */
  @Override
  public AppInfoRepository get() {
    return provideAppInfoRepository(appInfoProvider.get(), bannerManagerProvider.get());
  }

  public static AppModule_ProvideAppInfoRepositoryFactory create(
      Provider<SiteInfoServiceApi.getAppInfo> appInfoProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new AppModule_ProvideAppInfoRepositoryFactory(appInfoProvider, bannerManagerProvider);
  }

  public static AppInfoRepository provideAppInfoRepository(SiteInfoServiceApi.getAppInfo getAppInfo,
      IBannerManager manager) {
    return Preconditions.checkNotNull(AppModule.provideAppInfoRepository(getAppInfo, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
