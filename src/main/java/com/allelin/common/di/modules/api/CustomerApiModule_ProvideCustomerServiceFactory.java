/*
 * Turns a Retrofit instance into a CustomerService by calling
 * CustomerApiModule.provideCustomerService. Each get() fetches Retrofit from its provider, hands
 * it to the module through the static method and rejects a null result. The CustomerService type
 * yielded here is the one the other customer API factories in this package take through their
 * service providers.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomerApiModule_ProvideCustomerServiceFactory implements Factory<CustomerService> {
  private final CustomerApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerApiModule_ProvideCustomerServiceFactory(CustomerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerService get() {
    // Retrofit is fetched on every call, so no CustomerService is held by the factory itself.
    return provideCustomerService(module, retrofitProvider.get());
  }

  public static CustomerApiModule_ProvideCustomerServiceFactory create(CustomerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CustomerApiModule_ProvideCustomerServiceFactory(module, retrofitProvider);
  }

  public static CustomerService provideCustomerService(CustomerApiModule module,
      Retrofit retrofit) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideCustomerService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
