/*
 * Dagger factory for TwoStepVerificationViewModel that holds one IBannerManager provider. get
 * resolves the provider and builds a new view model on each call, and the static create and
 * newInstance methods build the factory or the view model directly.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoStepVerificationViewModel_Factory implements Factory<TwoStepVerificationViewModel> {
  private final Provider<IBannerManager> bannerManagerProvider;

  public TwoStepVerificationViewModel_Factory(Provider<IBannerManager> bannerManagerProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public TwoStepVerificationViewModel get() {
    // The provider is asked again on every call, so whether view models share one banner manager
    // depends on the provider's binding.
    return newInstance(bannerManagerProvider.get());
  }

  public static TwoStepVerificationViewModel_Factory create(
      Provider<IBannerManager> bannerManagerProvider) {
    return new TwoStepVerificationViewModel_Factory(bannerManagerProvider);
  }

  public static TwoStepVerificationViewModel newInstance(IBannerManager bannerManager) {
    return new TwoStepVerificationViewModel(bannerManager);
  }
}
