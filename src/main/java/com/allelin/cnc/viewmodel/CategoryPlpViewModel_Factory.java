/*
 * Builds CategoryPlpViewModel instances from four providers: search endpoint, tile adapter view
 * model, flag manager and database. Each get call resolves all four and passes them through
 * newInstance, the only call site of the view model's constructor. The returned view model still
 * needs setNode and then init before use.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers instead of values, so no dependency is resolved until get is called.
 */
public final class CategoryPlpViewModel_Factory implements Factory<CategoryPlpViewModel> {
  private final Provider<CategoryServiceApi.search> searchProvider;

  private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  public CategoryPlpViewModel_Factory(Provider<CategoryServiceApi.search> searchProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider, Provider<LDDatabase> databaseProvider) {
    this.searchProvider = searchProvider;
    this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
    this.flagManagerProvider = flagManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryPlpViewModel get() {
    // Each call asks every provider again and returns a new view model. The flag manager is only
    // used inside the view model's constructor, to build the tile flag stream.
    return newInstance(searchProvider.get(), tileAdapterViewModelProvider.get(), flagManagerProvider.get(), databaseProvider.get());
  }

  public static CategoryPlpViewModel_Factory create(Provider<CategoryServiceApi.search> searchProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider, Provider<LDDatabase> databaseProvider) {
    return new CategoryPlpViewModel_Factory(searchProvider, tileAdapterViewModelProvider, flagManagerProvider, databaseProvider);
  }

  /**
   * Builds the view model from resolved values and touches no provider; the argument order must
   * match the CategoryPlpViewModel constructor.
   */
  public static CategoryPlpViewModel newInstance(CategoryServiceApi.search search,
      ProductTileAdapterViewModel tileAdapterViewModel, IFlagManager flagManager,
      LDDatabase database) {
    return new CategoryPlpViewModel(search, tileAdapterViewModel, flagManager, database);
  }
}
