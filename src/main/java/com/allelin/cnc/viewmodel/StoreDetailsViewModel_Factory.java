/*
 * Builds StoreDetailsViewModel instances for dependency injection from six providers, one for each
 * constructor dependency. get resolves every provider and passes the values through newInstance,
 * so each call yields a new view model. create and newInstance are static entry points for wiring
 * a factory or a view model directly.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so no dependency is fetched until get runs.
 */
public final class StoreDetailsViewModel_Factory implements Factory<StoreDetailsViewModel> {
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<IOnlineCartRepository> cartRepositoryProvider;

  private final Provider<CartServiceApi.getCart> getCartProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<PickupLocationRepository> pickupLocationRepositoryProvider;

  public StoreDetailsViewModel_Factory(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.getCartProvider = getCartProvider;
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
  }

  /**
   * Calls each provider again on every get, so whether dependencies are shared between view models
   * depends on how the providers themselves are scoped.
   */
  @Override
  public StoreDetailsViewModel get() {
    return newInstance(
        bannerManagerProvider.get(),
        cartRepositoryProvider.get(),
        getCartProvider.get(),
        databaseProvider.get(),
        appInfoRepositoryProvider.get(),
        pickupLocationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static StoreDetailsViewModel_Factory create(
          Provider<IBannerManager> bannerManagerProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<CartServiceApi.getCart> getCartProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider) {
    return new StoreDetailsViewModel_Factory(
            bannerManagerProvider,
        cartRepositoryProvider,
        getCartProvider,
        databaseProvider,
        appInfoRepositoryProvider,
        pickupLocationRepositoryProvider);
  }

  /**
   * Builds a view model from already resolved dependencies. The returned object still needs init
   * before its stream getters return anything but null.
   */
  public static StoreDetailsViewModel newInstance(
          IBannerManager bannerManager,
      IOnlineCartRepository cartRepository,
      CartServiceApi.getCart getCart,
      LDDatabase ldDatabase,
      AppInfoRepository appInfoRepository,
      PickupLocationRepository pickupLocationRepository) {
    return new StoreDetailsViewModel(
            bannerManager,
        cartRepository,
        getCart,
        ldDatabase,
        appInfoRepository,
        pickupLocationRepository);
  }
}
