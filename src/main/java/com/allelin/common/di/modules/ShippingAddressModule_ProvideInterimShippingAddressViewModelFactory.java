/*
 * Produces an InterimShippingAddressViewModel by resolving the address repository and cart
 * repository and calling provideInterimShippingAddressViewModel on the held ShippingAddressModule.
 * No analytics or app info dependency is involved. Each get() resolves both providers and builds a
 * new view model, because no instance is stored.
 */
package com.allelin.common.di.modules;

import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.viewmodel.InterimShippingAddressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link InterimShippingAddressViewModel}.
 */
public final class ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory
    implements Factory<InterimShippingAddressViewModel> {
  /**
   * Held because the interim view model provider is an instance method of the module.
   */
  private final ShippingAddressModule module;
  private final Provider<IShippingAddressRepository> repoProvider;
  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  public ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory(
      ShippingAddressModule module,
      Provider<IShippingAddressRepository> repoProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public InterimShippingAddressViewModel get() {
    // The address repository is resolved before the cart repository, matching the module method's
    // parameter order.
    return provideInterimShippingAddressViewModel(
        module, repoProvider.get(), onlineCartRepositoryProvider.get());
  }

  public static ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory create(
      ShippingAddressModule module,
      Provider<IShippingAddressRepository> repoProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory(
        module, repoProvider, onlineCartRepositoryProvider);
  }

  /**
   * Static form of the call. A null from the module becomes a NullPointerException with the
   * message below instead of reaching the consumer.
   */
  public static InterimShippingAddressViewModel provideInterimShippingAddressViewModel(
      ShippingAddressModule instance,
      IShippingAddressRepository shippingAddressRepository,
      IOnlineCartRepository cartRepository) {
    return Preconditions.checkNotNull(
        instance.provideInterimShippingAddressViewModel(shippingAddressRepository, cartRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
