/*
 * Dagger factory for EditPaymentMethodViewModel. get() reads the payment repository, analytics
 * controller and banner manager providers, in that order, and passes them to newInstance. The
 * static create wraps the providers in a factory, and the static newInstance calls the constructor
 * with values the caller supplies.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.ui.IBannerManager;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentMethodViewModel_Factory implements Factory<EditPaymentMethodViewModel> {
  private final Provider<PaymentCustomerRepository> paymentRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public EditPaymentMethodViewModel_Factory(
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public EditPaymentMethodViewModel get() {
    // Each call reads all three providers again, so separate calls can produce separate view
    // models with whatever instances the providers return.
    return newInstance(paymentRepositoryProvider.get(), analyticsControllerProvider.get(), bannerManagerProvider.get());
  }

  public static EditPaymentMethodViewModel_Factory create(
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new EditPaymentMethodViewModel_Factory(paymentRepositoryProvider, analyticsControllerProvider, bannerManagerProvider);
  }

  /**
   * Bypasses the providers: the three arguments go straight to the constructor, so the caller
   * chooses every dependency.
   */
  public static EditPaymentMethodViewModel newInstance(PaymentCustomerRepository paymentRepository,
      PcxAnalyticsController analyticsController, IBannerManager bannerManager) {
    return new EditPaymentMethodViewModel(paymentRepository, analyticsController, bannerManager);
  }
}
