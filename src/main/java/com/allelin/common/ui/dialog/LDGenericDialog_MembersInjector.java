/*
 * A Dagger MembersInjector that sets a LDGenericDialog's analyticsManager field from a Provider.
 * LDGenericDialog.onCreate reaches it through the application component's inject call.
 */
package com.allelin.common.ui.dialog;

import com.allelin.common.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDGenericDialog_MembersInjector implements MembersInjector<LDGenericDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LDGenericDialog_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LDGenericDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LDGenericDialog_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LDGenericDialog instance) {
    // Fetches a manager from the provider on every call, so sharing depends on the provider's
    // scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(LDGenericDialog instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
