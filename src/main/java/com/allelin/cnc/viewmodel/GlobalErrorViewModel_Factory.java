/*
 * Dagger Factory for GlobalErrorViewModel. get() resolves the session manager and banner manager
 * providers on every call and builds a new view model through newInstance.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalErrorViewModel_Factory implements Factory<GlobalErrorViewModel> {
  /**
   * Providers are kept rather than values, so resolution waits until get() is called.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public GlobalErrorViewModel_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public GlobalErrorViewModel get() {
    return newInstance(sessionManagerProvider.get(), bannerManagerProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without resolving them.
   */
  public static GlobalErrorViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new GlobalErrorViewModel_Factory(sessionManagerProvider, bannerManagerProvider);
  }

  /**
   * Builds the view model directly; init must still be called before dismiss or supportEmail are
   * read.
   */
  public static GlobalErrorViewModel newInstance(
      SessionManager sessionManager, IBannerManager bannerManager) {
    return new GlobalErrorViewModel(sessionManager, bannerManager);
  }
}
