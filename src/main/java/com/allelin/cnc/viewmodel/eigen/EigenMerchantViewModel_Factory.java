/*
 * Supplies EigenMerchantViewModel instances to dagger by holding a provider for each constructor
 * argument and resolving both on every get, so each call builds a new view model from whatever the
 * providers return at that time. create wraps two providers into a factory, and newInstance calls
 * the constructor directly with ready values.
 */
package com.allelin.cnc.viewmodel.eigen;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EigenMerchantViewModel_Factory implements Factory<EigenMerchantViewModel> {
  private final Provider<CustomerServiceApi.addPayment> addPaymentProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  public EigenMerchantViewModel_Factory(
      Provider<CustomerServiceApi.addPayment> addPaymentProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    this.addPaymentProvider = addPaymentProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
  }

  /**
   * Argument order matches the constructor: add-payment API first, then the values manager.
   */
  @Override
  public EigenMerchantViewModel get() {
    return newInstance(addPaymentProvider.get(), apiValuesManagerProvider.get());
  }

  public static EigenMerchantViewModel_Factory create(
      Provider<CustomerServiceApi.addPayment> addPaymentProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    return new EigenMerchantViewModel_Factory(addPaymentProvider, apiValuesManagerProvider);
  }

  /** Proxies {@link EigenMerchantViewModel#EigenMerchantViewModel} */
  public static EigenMerchantViewModel newInstance(
      CustomerServiceApi.addPayment addPayment, ApiValuesManager apiValuesManager) {
    return new EigenMerchantViewModel(addPayment, apiValuesManager);
  }
}
