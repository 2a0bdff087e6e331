/*
 * Dagger factory that builds UpdatePasswordViewModel from five providers: the breach-check and
 * update-password API calls, the app info repository, the auth manager and the API values manager.
 * get resolves all five on every call and passes them to newInstance in constructor order, while
 * create only wraps the providers. The returned view model still needs init before its outputs can
 * be used.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.PasswordPolicyServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModel_Factory implements Factory<UpdatePasswordViewModel> {
  /**
   * Providers are kept unresolved, so building the factory fetches none of the five dependencies.
   */
  private final Provider<PasswordPolicyServiceApi.checkBreachStatus> checkBreachStatusProvider;

  private final Provider<CustomerServiceApi.updatePassword> updatePasswordProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  public UpdatePasswordViewModel_Factory(
      Provider<PasswordPolicyServiceApi.checkBreachStatus> checkBreachStatusProvider,
      Provider<CustomerServiceApi.updatePassword> updatePasswordProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    this.checkBreachStatusProvider = checkBreachStatusProvider;
    this.updatePasswordProvider = updatePasswordProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    // Every call asks each provider again and returns a new view model. Whether the dependencies
    // are shared between view models depends on the providers' bindings.
    return newInstance(checkBreachStatusProvider.get(), updatePasswordProvider.get(), appInfoRepositoryProvider.get(), authManagerProvider.get(), apiValuesManagerProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<PasswordPolicyServiceApi.checkBreachStatus> checkBreachStatusProvider,
      Provider<CustomerServiceApi.updatePassword> updatePasswordProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    // Static entry point that does the same as the constructor with the same five providers.
    return new UpdatePasswordViewModel_Factory(checkBreachStatusProvider, updatePasswordProvider, appInfoRepositoryProvider, authManagerProvider, apiValuesManagerProvider);
  }

  public static UpdatePasswordViewModel newInstance(
      PasswordPolicyServiceApi.checkBreachStatus checkBreachStatus,
      CustomerServiceApi.updatePassword updatePassword, AppInfoRepository appInfoRepository,
      AuthManager authManager, ApiValuesManager apiValuesManager) {
    // Builds the view model directly from dependencies already in hand, without any provider
    // lookups.
    return new UpdatePasswordViewModel(checkBreachStatus, updatePassword, appInfoRepository, authManager, apiValuesManager);
  }
}
