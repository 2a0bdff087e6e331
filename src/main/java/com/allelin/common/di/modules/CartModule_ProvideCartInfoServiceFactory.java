/*
 * Supplies ICartInfoUseCase to Dagger by resolving the online cart and pickup location repository
 * providers at each get() call. It passes them to the static CartModule.provideCartInfoService,
 * which needs no module instance because CartModule is an interface with a static method.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.repositories.IPickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideCartInfoServiceFactory implements Factory<ICartInfoUseCase> {
  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<IPickupLocationRepository> pickupLocationRepositoryProvider;

  public CartModule_ProvideCartInfoServiceFactory(
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<IPickupLocationRepository> pickupLocationRepositoryProvider) {
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
  }

  @Override
  public ICartInfoUseCase get() {
    // Providers are read in parameter order: the online cart repository first, then the pickup
    // location repository.
    return provideCartInfoService(onlineCartRepositoryProvider.get(), pickupLocationRepositoryProvider.get());
  }

  public static CartModule_ProvideCartInfoServiceFactory create(
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<IPickupLocationRepository> pickupLocationRepositoryProvider) {
    return new CartModule_ProvideCartInfoServiceFactory(onlineCartRepositoryProvider, pickupLocationRepositoryProvider);
  }

  public static ICartInfoUseCase provideCartInfoService(
      IOnlineCartRepository onlineCartRepository,
      IPickupLocationRepository pickupLocationRepository) {
    // A null CartInfoUseCase would fail here with a NullPointerException; because the module
    // method always calls new, that branch is not reached through it.
    return Preconditions.checkNotNull(CartModule.provideCartInfoService(onlineCartRepository, pickupLocationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
