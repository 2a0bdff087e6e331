/*
 * Dagger factory that builds CartPickListViewModel from four providers, one per constructor
 * argument: banner manager, booking update service, in-memory cart store and database. create only
 * stores the providers. get resolves all four and constructs a new view model on every call, and
 * newInstance builds one from values the caller already holds.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPickListViewModel_Factory implements Factory<CartPickListViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is looked up until get runs.
   */
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<BookingServiceApi.updateBooking> updateServiceProvider;

  private final Provider<InMemoryCartDbManager> cartDbManagerProvider;

  private final Provider<LDDatabase> dbProvider;

  public CartPickListViewModel_Factory(Provider<IBannerManager> bannerManagerProvider,
      Provider<BookingServiceApi.updateBooking> updateServiceProvider,
      Provider<InMemoryCartDbManager> cartDbManagerProvider, Provider<LDDatabase> dbProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.updateServiceProvider = updateServiceProvider;
    this.cartDbManagerProvider = cartDbManagerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public CartPickListViewModel get() {
    // Providers are resolved in constructor argument order; whether the cart store or database
    // instance is shared across view models depends on each binding's scope.
    return newInstance(bannerManagerProvider.get(), updateServiceProvider.get(), cartDbManagerProvider.get(), dbProvider.get());
  }

  public static CartPickListViewModel_Factory create(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<BookingServiceApi.updateBooking> updateServiceProvider,
      Provider<InMemoryCartDbManager> cartDbManagerProvider, Provider<LDDatabase> dbProvider) {
    return new CartPickListViewModel_Factory(bannerManagerProvider, updateServiceProvider, cartDbManagerProvider, dbProvider);
  }

  /**
   * Builds the view model without any provider, using dependencies the caller supplies directly.
   */
  public static CartPickListViewModel newInstance(IBannerManager bannerManager,
      BookingServiceApi.updateBooking updateService, InMemoryCartDbManager cartDbManager,
      LDDatabase db) {
    return new CartPickListViewModel(bannerManager, updateService, cartDbManager, db);
  }
}
