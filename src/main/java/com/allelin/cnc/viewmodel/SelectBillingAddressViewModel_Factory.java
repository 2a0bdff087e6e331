/*
 * Dagger factory for the view model: get() draws a request from the provider on each call and
 * builds a new view model, create wraps a provider, and newInstance builds one straight from a
 * given request.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBillingAddressViewModel_Factory implements Factory<SelectBillingAddressViewModel> {
  private final Provider<CustomerServiceApi.getAddresses> getAddressesRequestProvider;

  public SelectBillingAddressViewModel_Factory(
      Provider<CustomerServiceApi.getAddresses> getAddressesRequestProvider) {
    this.getAddressesRequestProvider = getAddressesRequestProvider;
  }

  @Override
  public SelectBillingAddressViewModel get() {
    // No instance is cached, so two calls give two separate view models.
    return newInstance(getAddressesRequestProvider.get());
  }

  public static SelectBillingAddressViewModel_Factory create(
      Provider<CustomerServiceApi.getAddresses> getAddressesRequestProvider) {
    return new SelectBillingAddressViewModel_Factory(getAddressesRequestProvider);
  }

  public static SelectBillingAddressViewModel newInstance(
      CustomerServiceApi.getAddresses getAddressesRequest) {
    return new SelectBillingAddressViewModel(getAddressesRequest);
  }
}
