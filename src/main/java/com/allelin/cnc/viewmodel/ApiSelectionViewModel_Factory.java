/*
 * Dagger factory that builds ApiSelectionViewModel from three providers, one per constructor
 * argument. create only stores the providers. get resolves all three providers and constructs a
 * new view model on every call, and newInstance builds one from values the caller already holds.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiSelectionViewModel_Factory implements Factory<ApiSelectionViewModel> {
  /**
   * Each provider is held rather than resolved at construction, so lookups are deferred until get
   * is called.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SiteInfoServiceApi.getAppInfo> appInfoRequestProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  public ApiSelectionViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<SiteInfoServiceApi.getAppInfo> appInfoRequestProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appInfoRequestProvider = appInfoRequestProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
  }

  @Override
  public ApiSelectionViewModel get() {
    // Providers are resolved in constructor argument order; whether they return shared or new
    // instances depends on how each binding is scoped.
    return newInstance(sessionManagerProvider.get(), appInfoRequestProvider.get(), apiValuesManagerProvider.get());
  }

  public static ApiSelectionViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SiteInfoServiceApi.getAppInfo> appInfoRequestProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    return new ApiSelectionViewModel_Factory(sessionManagerProvider, appInfoRequestProvider, apiValuesManagerProvider);
  }

  /**
   * Skips the providers entirely, constructing directly with the given dependencies.
   */
  public static ApiSelectionViewModel newInstance(SessionManager sessionManager,
      SiteInfoServiceApi.getAppInfo appInfoRequest, ApiValuesManager apiValuesManager) {
    return new ApiSelectionViewModel(sessionManager, appInfoRequest, apiValuesManager);
  }
}
