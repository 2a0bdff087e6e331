/*
 * Supplies OpenOrderConfirmationViewModel. On each get() it collects five dependencies from their
 * providers and passes them, with the module, to
 * MarketplaceCheckoutModule.provideOpenOrderConfirmationViewModel. One of them is the
 * OrderServiceApi.cancelOrder type, the same type OrderApiModule.cancelOrder returns as a lambda.
 * The static create builds the factory from providers, and the static provide method lets callers
 * with resolved values skip the providers. Either way, Preconditions.checkNotNull turns a null
 * from the module into a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationViewModel;
import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory implements Factory<OpenOrderConfirmationViewModel> {
  private final MarketplaceCheckoutModule module;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<PaymentCustomerRepository> paymentCustomerRepositoryProvider;

  /**
   * Provides a cancel-order function value, not the OrderService interface. When
   * OrderApiModule.cancelOrder supplies it, the base site id and network chain are applied inside
   * that function each time it is called.
   */
  private final Provider<OrderServiceApi.cancelOrder> cancelOrderServiceProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get() runs.
   */
  public MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory(
      MarketplaceCheckoutModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PaymentCustomerRepository> paymentCustomerRepositoryProvider,
      Provider<OrderServiceApi.cancelOrder> cancelOrderServiceProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.paymentCustomerRepositoryProvider = paymentCustomerRepositoryProvider;
    this.cancelOrderServiceProvider = cancelOrderServiceProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public OpenOrderConfirmationViewModel get() {
    // Providers are queried in parameter order on every call, and no instance is cached here, so
    // each get() reaches the module method again.
    return provideOpenOrderConfirmationViewModel(module, onlineCartRepositoryProvider.get(), paymentCustomerRepositoryProvider.get(), cancelOrderServiceProvider.get(), analyticsControllerProvider.get(), appInfoRepositoryProvider.get());
  }

  public static MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory create(
      MarketplaceCheckoutModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PaymentCustomerRepository> paymentCustomerRepositoryProvider,
      Provider<OrderServiceApi.cancelOrder> cancelOrderServiceProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory(module, onlineCartRepositoryProvider, paymentCustomerRepositoryProvider, cancelOrderServiceProvider, analyticsControllerProvider, appInfoRepositoryProvider);
  }

  public static OpenOrderConfirmationViewModel provideOpenOrderConfirmationViewModel(
      MarketplaceCheckoutModule instance, IOnlineCartRepository onlineCartRepository,
      PaymentCustomerRepository paymentCustomerRepository, OrderServiceApi.cancelOrder cancelOrderService,
      PcxAnalyticsController analyticsController, AppInfoRepository appInfoRepository) {
    // A null view model from the module throws a NullPointerException here with the given message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideOpenOrderConfirmationViewModel(onlineCartRepository, paymentCustomerRepository, cancelOrderService, analyticsController, appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
