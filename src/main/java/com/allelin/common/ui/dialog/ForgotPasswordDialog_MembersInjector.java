/*
 * A Dagger MembersInjector that fills the analyticsManager field of a ForgotPasswordDialog from a
 * Provider. Each injectMembers call asks the provider again, so whether instances are shared
 * depends on the provider's scope.
 */
package com.allelin.common.ui.dialog;

import com.allelin.common.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordDialog_MembersInjector implements MembersInjector<ForgotPasswordDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ForgotPasswordDialog_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ForgotPasswordDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ForgotPasswordDialog_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordDialog instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ForgotPasswordDialog instance,
      AnalyticsManager analyticsManager) {
    // Assigns the package-private field directly, which needs this class to share the dialog's
    // package.
    instance.analyticsManager = analyticsManager;
  }
}
