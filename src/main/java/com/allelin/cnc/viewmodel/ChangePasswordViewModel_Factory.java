/*
 * Builds ChangePasswordViewModel instances from a single forgotPassword provider, resolving it
 * afresh on each get call; the returned view model still needs init before use.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<CustomerServiceApi.forgotPassword> forgotPasswordProvider;

  public ChangePasswordViewModel_Factory(
      Provider<CustomerServiceApi.forgotPassword> forgotPasswordProvider) {
    this.forgotPasswordProvider = forgotPasswordProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The provider is asked again on every call, so each call returns a new view model.
    return newInstance(forgotPasswordProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<CustomerServiceApi.forgotPassword> forgotPasswordProvider) {
    return new ChangePasswordViewModel_Factory(forgotPasswordProvider);
  }

  /**
   * Builds the view model directly from a resolved endpoint, without a provider.
   */
  public static ChangePasswordViewModel newInstance(
      CustomerServiceApi.forgotPassword forgotPassword) {
    return new ChangePasswordViewModel(forgotPassword);
  }
}
