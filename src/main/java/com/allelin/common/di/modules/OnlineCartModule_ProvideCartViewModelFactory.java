/*
 * Supplies CartViewModel to Dagger. On each get(), it resolves the online cart repository, the
 * analytics controller and the fulfillment repository from their providers and passes them to
 * provideCartViewModel. That provider is an instance method of OnlineCartModule, so the factory
 * must hold a module object, supplied through the constructor or create(). The static
 * provideCartViewModel lets a caller that already has the three dependencies skip the providers.
 */
package com.allelin.common.di.modules;

import com.allelin.marketplacecartui.viewmodel.CartViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvideCartViewModelFactory implements Factory<CartViewModel> {
  /**
   * Must be non-null, since provideCartViewModel calls a method on it; a null module fails at the
   * first get().
   */
  private final OnlineCartModule module;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<FulfillmentRepository> fulfillmentRepositoryProvider;

  public OnlineCartModule_ProvideCartViewModelFactory(OnlineCartModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    this.module = module;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.fulfillmentRepositoryProvider = fulfillmentRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Each call resolves all three providers again, in parameter order; none is resolved at
    // construction.
    return provideCartViewModel(module, onlineCartRepositoryProvider.get(), analyticsControllerProvider.get(), fulfillmentRepositoryProvider.get());
  }

  public static OnlineCartModule_ProvideCartViewModelFactory create(OnlineCartModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    return new OnlineCartModule_ProvideCartViewModelFactory(module, onlineCartRepositoryProvider, analyticsControllerProvider, fulfillmentRepositoryProvider);
  }

  public static CartViewModel provideCartViewModel(OnlineCartModule module,
      IOnlineCartRepository onlineCartRepository, PcxAnalyticsController pcxAnalyticsController,
      FulfillmentRepository fulfillmentRepository) {
    // A null result throws NullPointerException with this message rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(module.provideCartViewModel(onlineCartRepository, pcxAnalyticsController, fulfillmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
