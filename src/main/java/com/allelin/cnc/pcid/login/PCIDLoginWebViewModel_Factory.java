/*
 * Builds PCIDLoginWebViewModel instances from three providers. get() asks each provider for a
 * value on every call and constructs a new view model each time. create wraps the providers.
 * newInstance builds straight from dependencies already resolved and skips the providers.
 */
package com.allelin.cnc.pcid.login;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCIDLoginWebViewModel_Factory implements Factory<PCIDLoginWebViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApiValuesManager> apiManagerProvider;

  private final Provider<RxPCIDClient> pcidClientProvider;

  public PCIDLoginWebViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ApiValuesManager> apiManagerProvider, Provider<RxPCIDClient> pcidClientProvider) {
    this.authManagerProvider = authManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.pcidClientProvider = pcidClientProvider;
  }

  @Override
  public PCIDLoginWebViewModel get() {
    // The argument order must match the constructor: auth manager, then API values manager, then
    // PCID client.
    return newInstance(authManagerProvider.get(), apiManagerProvider.get(), pcidClientProvider.get());
  }

  public static PCIDLoginWebViewModel_Factory create(
      Provider<AuthManager> authManagerProvider, Provider<ApiValuesManager> apiManagerProvider,
      Provider<RxPCIDClient> pcidClientProvider) {
    return new PCIDLoginWebViewModel_Factory(authManagerProvider, apiManagerProvider, pcidClientProvider);
  }

  public static PCIDLoginWebViewModel newInstance(AuthManager authManager,
      ApiValuesManager apiManager, RxPCIDClient pcidClient) {
    return new PCIDLoginWebViewModel(authManager, apiManager, pcidClient);
  }
}
