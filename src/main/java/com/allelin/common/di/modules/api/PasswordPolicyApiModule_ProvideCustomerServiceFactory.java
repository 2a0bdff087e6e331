/*
 * Supplies PasswordPolicyService by resolving a Retrofit from its provider and calling the
 * module's provideCustomerService, which creates the service interface from that Retrofit. Each
 * get() resolves Retrofit and calls the module again, because this factory keeps no instance.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.PasswordPolicyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PasswordPolicyApiModule_ProvideCustomerServiceFactory implements Factory<PasswordPolicyService> {
  private final PasswordPolicyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PasswordPolicyApiModule_ProvideCustomerServiceFactory(PasswordPolicyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PasswordPolicyService get() {
    // Retrofit is resolved on every call, even when the component reuses the result.
    return provideCustomerService(module, retrofitProvider.get());
  }

  public static PasswordPolicyApiModule_ProvideCustomerServiceFactory create(
      PasswordPolicyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PasswordPolicyApiModule_ProvideCustomerServiceFactory(module, retrofitProvider);
  }

  public static PasswordPolicyService provideCustomerService(PasswordPolicyApiModule instance,
      Retrofit retrofit) {
    // Static form for callers holding a Retrofit; a null service raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideCustomerService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
