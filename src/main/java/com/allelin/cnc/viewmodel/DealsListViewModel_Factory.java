/*
 * Builds DealsListViewModel instances for Dagger from four providers: a deals query, a
 * product-tile adapter view model, a flag manager and the database. Each get() call reads every
 * provider at that moment and passes the values, in constructor order, to newInstance. The static
 * create lets component code build the factory from providers. The static newInstance builds a
 * view model directly from values the caller already holds.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsListViewModel_Factory implements Factory<DealsListViewModel> {
  private final Provider<ProductServiceApi.getDeals> getDealsProvider;

  private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  public DealsListViewModel_Factory(Provider<ProductServiceApi.getDeals> getDealsProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.getDealsProvider = getDealsProvider;
    this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
    this.flagManagerProvider = flagManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DealsListViewModel get() {
    // Providers are read only when get() runs, so each call can produce a new view model. Whether
    // the dependencies inside it are shared or fresh depends on how each provider is scoped, not
    // on this class.
    return newInstance(getDealsProvider.get(), tileAdapterViewModelProvider.get(), flagManagerProvider.get(), databaseProvider.get());
  }

  public static DealsListViewModel_Factory create(
      Provider<ProductServiceApi.getDeals> getDealsProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new DealsListViewModel_Factory(getDealsProvider, tileAdapterViewModelProvider, flagManagerProvider, databaseProvider);
  }

  /**
   * Skips the providers entirely: the four arguments go to the constructor exactly as given, so
   * the caller decides which instances the view model receives.
   */
  public static DealsListViewModel newInstance(ProductServiceApi.getDeals getDealsQuery,
      ProductTileAdapterViewModel tileAdapterViewModel, IFlagManager flagManager,
      LDDatabase db) {
    return new DealsListViewModel(getDealsQuery, tileAdapterViewModel, flagManager, db);
  }
}
