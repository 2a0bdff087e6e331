/*
 * Dagger factory for ViewPaymentMethodsViewModel that holds one provider per constructor
 * dependency: the card update call, the database, the payment customer repository and the online
 * cart repository. On each call, get asks every provider for a value and hands them to newInstance
 * in the constructor's parameter order. create builds the factory from the same four providers.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPaymentMethodsViewModel_Factory implements Factory<ViewPaymentMethodsViewModel> {
  private final Provider<CartServiceApi.updateCard> updateCardProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<PaymentCustomerRepository> paymentRepositoryProvider;

  private final Provider<IOnlineCartRepository> repositoryProvider;

  public ViewPaymentMethodsViewModel_Factory(Provider<CartServiceApi.updateCard> updateCardProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<IOnlineCartRepository> repositoryProvider) {
    this.updateCardProvider = updateCardProvider;
    this.databaseProvider = databaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewPaymentMethodsViewModel get() {
    // A new view model per call, so each caller gets its own loading subject and, after init, its
    // own streams.
    return newInstance(updateCardProvider.get(), databaseProvider.get(), paymentRepositoryProvider.get(), repositoryProvider.get());
  }

  public static ViewPaymentMethodsViewModel_Factory create(
      Provider<CartServiceApi.updateCard> updateCardProvider, Provider<LDDatabase> databaseProvider,
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<IOnlineCartRepository> repositoryProvider) {
    return new ViewPaymentMethodsViewModel_Factory(updateCardProvider, databaseProvider, paymentRepositoryProvider, repositoryProvider);
  }

  public static ViewPaymentMethodsViewModel newInstance(CartServiceApi.updateCard updateCard,
      LDDatabase database, PaymentCustomerRepository paymentRepository,
      IOnlineCartRepository repository) {
    // Direct construction with dependencies already in hand, without going through the providers.
    return new ViewPaymentMethodsViewModel(updateCard, database, paymentRepository, repository);
  }
}
