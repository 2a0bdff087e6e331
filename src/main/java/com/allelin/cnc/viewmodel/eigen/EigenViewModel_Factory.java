/*
 * Supplies EigenViewModel instances to dagger from three providers, one per constructor argument.
 * get resolves every provider on each call and passes the values to newInstance, so each call
 * returns a new view model; create only bundles the providers into a factory.
 */
package com.allelin.cnc.viewmodel.eigen;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EigenViewModel_Factory implements Factory<EigenViewModel> {
  private final Provider<CustomerServiceApi.addPayment> addPaymentProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<PcxAnalyticsController> pcxAnalyticsControllerProvider;

  public EigenViewModel_Factory(
      Provider<CustomerServiceApi.addPayment> addPaymentProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<PcxAnalyticsController> pcxAnalyticsControllerProvider) {
    this.addPaymentProvider = addPaymentProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.pcxAnalyticsControllerProvider = pcxAnalyticsControllerProvider;
  }

  /**
   * Providers are read at call time, not when the factory is built, so each provider's own scoping
   * decides whether arguments are shared between view models.
   */
  @Override
  public EigenViewModel get() {
    return newInstance(
        addPaymentProvider.get(),
        apiValuesManagerProvider.get(),
        pcxAnalyticsControllerProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same three providers in the same order.
   */
  public static EigenViewModel_Factory create(
      Provider<CustomerServiceApi.addPayment> addPaymentProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<PcxAnalyticsController> pcxAnalyticsControllerProvider) {
    return new EigenViewModel_Factory(
        addPaymentProvider, apiValuesManagerProvider, pcxAnalyticsControllerProvider);
  }

  /** Proxies {@link EigenViewModel#EigenViewModel} */
  public static EigenViewModel newInstance(
      CustomerServiceApi.addPayment addPayment,
      ApiValuesManager apiValuesManager,
      PcxAnalyticsController pcxAnalyticsController) {
    return new EigenViewModel(addPayment, apiValuesManager, pcxAnalyticsController);
  }
}
