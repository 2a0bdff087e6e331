/*
 * Supplies PaymentService by resolving an OkHttpClient.Builder and calling PaymentModule's static
 * provider, which builds a dedicated Retrofit around it. No module instance is held because that
 * provider is static, and each get() builds a new client and service.
 */
package com.allelin.common.di.modules.api;

import com.allelin.pcx.services.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PaymentModule_ProvidePaymentApiServiceFactory implements Factory<PaymentService> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public PaymentModule_ProvidePaymentApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public PaymentService get() {
    return providePaymentApiService(clientBuilderProvider.get());
  }

  public static PaymentModule_ProvidePaymentApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new PaymentModule_ProvidePaymentApiServiceFactory(clientBuilderProvider);
  }

  public static PaymentService providePaymentApiService(OkHttpClient.Builder clientBuilder) {
    // A null service from the provider raises NullPointerException with this message.
    return Preconditions.checkNotNull(PaymentModule.providePaymentApiService(clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
