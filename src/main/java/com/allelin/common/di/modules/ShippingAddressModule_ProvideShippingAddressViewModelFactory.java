/*
 * Supplies SelectShippingAddressViewModel objects by forwarding four dependencies to
 * ShippingAddressModule.provideShippingAddressViewModel. The constructor, or create, stores the
 * module together with the providers for the address repository, the online cart repository, the
 * analytics controller and the app info repository. get() resolves all four providers on each call
 * and hands them to the module. The static provideShippingAddressViewModel takes ready instances
 * instead.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShippingAddressModule_ProvideShippingAddressViewModelFactory implements Factory<SelectShippingAddressViewModel> {
  private final ShippingAddressModule module;

  private final Provider<IShippingAddressRepository> repoProvider;

  private final Provider<IOnlineCartRepository> cartRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public ShippingAddressModule_ProvideShippingAddressViewModelFactory(ShippingAddressModule module,
      Provider<IShippingAddressRepository> repoProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public SelectShippingAddressViewModel get() {
    // Each call re-runs the module method with values taken from all four providers, in argument
    // order. Nothing here holds on to the view model, so two get() calls can return different
    // objects unless the module or a provider shares one. A null result throws a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideShippingAddressViewModel(repoProvider.get(), cartRepositoryProvider.get(), analyticsControllerProvider.get(), appInfoRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShippingAddressModule_ProvideShippingAddressViewModelFactory create(
      ShippingAddressModule module, Provider<IShippingAddressRepository> repoProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new ShippingAddressModule_ProvideShippingAddressViewModelFactory(module, repoProvider, cartRepositoryProvider, analyticsControllerProvider, appInfoRepositoryProvider);
  }

  /**
   * Applies the same null check as get() for callers that already have the module instance and the
   * four dependencies; no provider is touched.
   */
  public static SelectShippingAddressViewModel provideShippingAddressViewModel(
      ShippingAddressModule instance, IShippingAddressRepository repo,
      IOnlineCartRepository cartRepository, PcxAnalyticsController analyticsController,
      AppInfoRepository appInfoRepository) {
    return Preconditions.checkNotNull(instance.provideShippingAddressViewModel(repo, cartRepository, analyticsController, appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
