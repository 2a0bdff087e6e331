/*
 * Produces an AddShippingAddressViewModel for Dagger. It resolves the address repository, cart
 * repository, analytics controller and app info repository. It then calls
 * provideAddShippingAddressViewModel on the held ShippingAddressModule, which reads the delivery
 * flag from the app info repository at build time. Nothing is cached, so each get() resolves all
 * four providers and builds a new view model.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.viewmodel.AddShippingAddressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AddShippingAddressViewModel}.
 */
public final class ShippingAddressModule_ProvideAddShippingAddressViewModelFactory
    implements Factory<AddShippingAddressViewModel> {
  /**
   * Held because the add view model provider is an instance method of the module.
   */
  private final ShippingAddressModule module;
  private final Provider<IShippingAddressRepository> repositoryProvider;
  private final Provider<IOnlineCartRepository> cartRepositoryProvider;
  private final Provider<PcxAnalyticsController> analyticsControllerProvider;
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public ShippingAddressModule_ProvideAddShippingAddressViewModelFactory(
      ShippingAddressModule module,
      Provider<IShippingAddressRepository> repositoryProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public AddShippingAddressViewModel get() {
    // Providers are resolved in constructor order on every call. The address repository provider
    // decides whether the same repository is reused.
    return provideAddShippingAddressViewModel(
        module,
        repositoryProvider.get(),
        cartRepositoryProvider.get(),
        analyticsControllerProvider.get(),
        appInfoRepositoryProvider.get());
  }

  /**
   * Only stores its arguments; no dependency is resolved until get().
   */
  public static ShippingAddressModule_ProvideAddShippingAddressViewModelFactory create(
      ShippingAddressModule module,
      Provider<IShippingAddressRepository> repositoryProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new ShippingAddressModule_ProvideAddShippingAddressViewModelFactory(
        module,
        repositoryProvider,
        cartRepositoryProvider,
        analyticsControllerProvider,
        appInfoRepositoryProvider);
  }

  /**
   * Static form for callers holding resolved dependencies. A null from the module raises a
   * NullPointerException with the message below.
   */
  public static AddShippingAddressViewModel provideAddShippingAddressViewModel(
      ShippingAddressModule instance,
      IShippingAddressRepository shippingAddressRepository,
      IOnlineCartRepository cartRepository,
      PcxAnalyticsController pcxAnalyticsController,
      AppInfoRepository appInfoRepository) {
    return Preconditions.checkNotNull(
        instance.provideAddShippingAddressViewModel(
            shippingAddressRepository, cartRepository, pcxAnalyticsController, appInfoRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
