/*
 * Builds LoginWebViewModel instances for Dagger injection. It holds one Provider for each
 * constructor argument and, on every get call, asks each provider for a value and passes the
 * values to newInstance. create wraps a set of providers in a new factory, while newInstance
 * builds the view model from dependencies that already exist. The factory keeps no state beyond
 * the four providers.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWebViewModel_Factory implements Factory<LoginWebViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<CrashlyticsManager> crashlyticsProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public LoginWebViewModel_Factory(
      Provider<AuthManager> authManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public LoginWebViewModel get() {
    // The providers are asked again on every call, so whether the dependencies are shared between
    // view models depends on their own binding scope, not on this factory.
    return newInstance(authManagerProvider.get(), appInfoRepositoryProvider.get(), crashlyticsProvider.get(), bannerManagerProvider.get());
  }

  public static LoginWebViewModel_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new LoginWebViewModel_Factory(authManagerProvider, appInfoRepositoryProvider, crashlyticsProvider, bannerManagerProvider);
  }

  public static LoginWebViewModel newInstance(AuthManager authManager,
      AppInfoRepository appInfoRepository, CrashlyticsManager crashlytics,
      IBannerManager bannerManager) {
    return new LoginWebViewModel(authManager, appInfoRepository, crashlytics, bannerManager);
  }
}
