/*
 * Supplies PaymentCustomerRepository by resolving the IPaymentService binding and passing it to
 * PaymentModule's static provider. Each get() resolves the payment service before the repository
 * is created and builds a new repository every time.
 */
package com.allelin.common.di.modules.api;

import com.allelin.paymentservice.repository.IPaymentService;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentRespositoryFactory implements Factory<PaymentCustomerRepository> {
  private final Provider<IPaymentService> paymentServiceProvider;

  public PaymentModule_ProvidePaymentRespositoryFactory(
      Provider<IPaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentCustomerRepository get() {
    return providePaymentRespository(paymentServiceProvider.get());
  }

  public static PaymentModule_ProvidePaymentRespositoryFactory create(
      Provider<IPaymentService> paymentServiceProvider) {
    return new PaymentModule_ProvidePaymentRespositoryFactory(paymentServiceProvider);
  }

  public static PaymentCustomerRepository providePaymentRespository(
      IPaymentService paymentService) {
    // Static form for callers that already hold an IPaymentService; a null from the provider
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(PaymentModule.providePaymentRespository(paymentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
