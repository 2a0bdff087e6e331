/*
 * Writes a view model and an analytics manager into a promo-code view's injected fields, taking
 * one value from each provider per injectMembers call. The static inject methods each set a single
 * field and can be called on their own. They can assign directly because the target fields are
 * protected and this class is in the view's package.
 */
package com.allelin.common.view;

import com.allelin.common.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeView_MembersInjector implements MembersInjector<PromoCodeView> {
  private final Provider<PromoCodeViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PromoCodeView_MembersInjector(Provider<PromoCodeViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PromoCodeView> create(
      Provider<PromoCodeViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PromoCodeView_MembersInjector(viewModelProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PromoCodeView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectViewModel(PromoCodeView instance, PromoCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsManager(PromoCodeView instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
