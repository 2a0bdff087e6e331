/*
 * Supplies an OrderConfirmationViewModel to Dagger by resolving the cart repository, banner
 * manager and app info repository from their providers and calling
 * provideOrderConfirmationViewModel on a held OrderConfirmationModule. Because that module method
 * is an instance method, the module object is stored alongside the providers and passed to the
 * static helper.
 */
package com.allelin.common.di.modules;

import com.allelin.checkoutui.confirmation.OrderConfirmationViewModel;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.ui.IBannerManager;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory implements Factory<OrderConfirmationViewModel> {
  /**
   * Module instance whose non-static provide method is invoked; the same object is used by every
   * get call of this factory.
   */
  private final OrderConfirmationModule module;

  private final Provider<IOnlineCartRepository> cartRepositoryProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory(
      OrderConfirmationModule module, Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public OrderConfirmationViewModel get() {
    // Each call resolves all three providers in order and asks the module for a new view model;
    // nothing is cached here.
    return provideOrderConfirmationViewModel(module, cartRepositoryProvider.get(), bannerManagerProvider.get(), appInfoRepositoryProvider.get());
  }

  public static OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory create(
      OrderConfirmationModule module, Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory(module, cartRepositoryProvider, bannerManagerProvider, appInfoRepositoryProvider);
  }

  public static OrderConfirmationViewModel provideOrderConfirmationViewModel(
      OrderConfirmationModule instance, IOnlineCartRepository cartRepository,
      IBannerManager bannerManager, AppInfoRepository appInfoRepository) {
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideOrderConfirmationViewModel(cartRepository, bannerManager, appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
