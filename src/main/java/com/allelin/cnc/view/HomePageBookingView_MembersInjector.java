/*
 * Fills a HomePageBookingView's injected fields from two providers. injectMembers pulls a fresh
 * value from each provider on every call and assigns the view model before the analytics manager.
 * The static inject methods each assign one field directly. This needs the fields to be reachable
 * from this package, which their protected modifier allows. create only wraps the providers.
 */
package com.allelin.cnc.view;

import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.view.HomePageBookingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageBookingView_MembersInjector implements MembersInjector<HomePageBookingView> {
  private final Provider<HomePageBookingViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HomePageBookingView_MembersInjector(Provider<HomePageBookingViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HomePageBookingView> create(
      Provider<HomePageBookingViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomePageBookingView_MembersInjector(viewModelProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HomePageBookingView instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectViewModel(HomePageBookingView instance,
      HomePageBookingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsManager(HomePageBookingView instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
