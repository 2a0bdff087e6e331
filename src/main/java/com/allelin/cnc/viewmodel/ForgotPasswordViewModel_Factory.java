/*
 * Dagger Factory for ForgotPasswordViewModel that holds three providers. get() resolves each
 * provider on every call and hands the values to newInstance, so each call builds a new view
 * model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CustomerServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Kept as providers so that each value is fetched only when get() runs.
   */
  private final Provider<CustomerServiceApi.forgotPassword> forgotPasswordRequestProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthServiceApi.guestAuth> guestAuthRequestProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<CustomerServiceApi.forgotPassword> forgotPasswordRequestProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthServiceApi.guestAuth> guestAuthRequestProvider) {
    this.forgotPasswordRequestProvider = forgotPasswordRequestProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.guestAuthRequestProvider = guestAuthRequestProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Order is forgot-password request, analytics manager, then guest auth; the three types
    // differ, so a mix-up fails to compile.
    return newInstance(
        forgotPasswordRequestProvider.get(),
        analyticsManagerProvider.get(),
        guestAuthRequestProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; nothing is resolved here.
   */
  public static ForgotPasswordViewModel_Factory create(
      Provider<CustomerServiceApi.forgotPassword> forgotPasswordRequestProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthServiceApi.guestAuth> guestAuthRequestProvider) {
    return new ForgotPasswordViewModel_Factory(
        forgotPasswordRequestProvider, analyticsManagerProvider, guestAuthRequestProvider);
  }

  /**
   * Calls the constructor directly, without providers; init must still run on the result before
   * its streams are read.
   */
  public static ForgotPasswordViewModel newInstance(
      CustomerServiceApi.forgotPassword forgotPasswordRequest,
      AnalyticsManager analyticsManager,
      AuthServiceApi.guestAuth guestAuthRequest) {
    return new ForgotPasswordViewModel(
        forgotPasswordRequest, analyticsManager, guestAuthRequest);
  }
}
