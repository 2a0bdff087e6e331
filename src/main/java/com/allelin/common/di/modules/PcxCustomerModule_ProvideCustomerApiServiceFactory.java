/*
 * Supplies the PcxCustomerApiService by resolving an OkHttpClient.Builder and passing it to the
 * static PcxCustomerModule.provideCustomerApiService, which builds the Retrofit-backed service.
 * This factory stores no result, so each get call builds the service again.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.services.PcxCustomerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PcxCustomerModule_ProvideCustomerApiServiceFactory implements Factory<PcxCustomerApiService> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public PcxCustomerModule_ProvideCustomerApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public PcxCustomerApiService get() {
    return provideCustomerApiService(clientBuilderProvider.get());
  }

  public static PcxCustomerModule_ProvideCustomerApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new PcxCustomerModule_ProvideCustomerApiServiceFactory(clientBuilderProvider);
  }

  public static PcxCustomerApiService provideCustomerApiService(
      OkHttpClient.Builder clientBuilder) {
    // A null service from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(PcxCustomerModule.provideCustomerApiService(clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
