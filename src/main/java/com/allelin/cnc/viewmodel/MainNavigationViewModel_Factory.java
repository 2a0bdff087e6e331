/*
 * Builds MainNavigationViewModel instances for Dagger injection. On each get it asks the
 * ApiValuesManager provider for a value and constructs a new view model through newInstance.
 * create builds a factory from a provider, and newInstance builds a view model from a ready
 * manager.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.managers.ApiValuesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  public MainNavigationViewModel_Factory(Provider<ApiValuesManager> apiValuesManagerProvider) {
    this.apiValuesManagerProvider = apiValuesManagerProvider;
  }

  @Override
  public MainNavigationViewModel get() {
    return newInstance(apiValuesManagerProvider.get());
  }

  public static MainNavigationViewModel_Factory create(
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    return new MainNavigationViewModel_Factory(apiValuesManagerProvider);
  }

  public static MainNavigationViewModel newInstance(ApiValuesManager apiValuesManager) {
    return new MainNavigationViewModel(apiValuesManager);
  }
}
