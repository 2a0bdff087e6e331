/*
 * Supplies the IPaymentService adapter by resolving six dependencies (the Retrofit payment API,
 * cart repository, banner manager, preferences, updatePayment function and NetworkRequestManager)
 * and passing them to PaymentModule's static provider. The constructor and create() only store the
 * providers. Resolution happens in get(), in the provider method's parameter order, and each call
 * constructs a new adapter.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.IPaymentService;
import com.allelin.pcx.services.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentServiceFactory implements Factory<IPaymentService> {
  /**
   * The Retrofit-built PaymentService, a different type from the IPaymentService this factory
   * returns.
   */
  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<IOnlineCartRepository> cartRepositoryProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  /**
   * Supplies the function the adapter uses for card updates, the one adapter path that does not
   * call PaymentService.
   */
  private final Provider<CustomerServiceApi.updatePayment> updatePaymentProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public PaymentModule_ProvidePaymentServiceFactory(Provider<PaymentService> paymentServiceProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<CustomerServiceApi.updatePayment> updatePaymentProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.updatePaymentProvider = updatePaymentProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public IPaymentService get() {
    // Providers are resolved left to right in the provider method's parameter order; that method
    // then reorders them for the adapter's constructor.
    return providePaymentService(paymentServiceProvider.get(), cartRepositoryProvider.get(), bannerManagerProvider.get(), preferencesProvider.get(), updatePaymentProvider.get(), networkRequestManagerProvider.get());
  }

  /**
   * Takes providers rather than instances, so nothing is resolved until get() is called.
   */
  public static PaymentModule_ProvidePaymentServiceFactory create(
      Provider<PaymentService> paymentServiceProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<CustomerServiceApi.updatePayment> updatePaymentProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new PaymentModule_ProvidePaymentServiceFactory(paymentServiceProvider, cartRepositoryProvider, bannerManagerProvider, preferencesProvider, updatePaymentProvider, networkRequestManagerProvider);
  }

  public static IPaymentService providePaymentService(PaymentService paymentService,
      IOnlineCartRepository cartRepository, IBannerManager bannerManager,
      LDRxPreferences preferences, CustomerServiceApi.updatePayment updatePayment,
      NetworkRequestManager networkRequestManager) {
    // A null adapter from the provider raises NullPointerException with this message.
    return Preconditions.checkNotNull(PaymentModule.providePaymentService(paymentService, cartRepository, bannerManager, preferences, updatePayment, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
