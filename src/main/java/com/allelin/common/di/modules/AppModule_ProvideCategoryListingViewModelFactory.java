/*
 * Supplies CategoryListingViewModel instances by resolving four providers and passing the values
 * to AppModule.provideCategoryListingViewModel: the category service API, the flag manager, the
 * product tile adapter view model and the database. The constructor and create() only capture the
 * providers, and resolution happens on each get() in argument order. The static
 * provideCategoryListingViewModel path skips the providers but applies the same non-null check to
 * whatever AppModule returns.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.viewmodel.CategoryListingViewModel;
import com.allelin.cnc.viewmodel.ICategoryServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryListingViewModelFactory implements Factory<CategoryListingViewModel> {
  private final Provider<ICategoryServiceApi> serviceApiProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  /**
   * The product tile adapter view model is a dependency in its own right. It is resolved through
   * this provider each time get() runs rather than held here as one value.
   */
  private final Provider<ProductTileAdapterViewModel> productTileAdapterViewModelProvider;

  private final Provider<LDDatabase> databaseProvider;

  public AppModule_ProvideCategoryListingViewModelFactory(
      Provider<ICategoryServiceApi> serviceApiProvider,
      Provider<IFlagManager> flagManagerProvider,
      Provider<ProductTileAdapterViewModel> productTileAdapterViewModelProvider,
      Provider<LDDatabase> databaseProvider) {
    this.serviceApiProvider = serviceApiProvider;
    this.flagManagerProvider = flagManagerProvider;
    this.productTileAdapterViewModelProvider = productTileAdapterViewModelProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryListingViewModel get() {
    // Arguments are evaluated left to right, so the service API is resolved first and the database
    // last. An exception from an earlier provider stops the later ones from being asked.
    return provideCategoryListingViewModel(
        serviceApiProvider.get(),
        flagManagerProvider.get(),
        productTileAdapterViewModelProvider.get(),
        databaseProvider.get());
  }

  public static AppModule_ProvideCategoryListingViewModelFactory create(
      Provider<ICategoryServiceApi> serviceApiProvider,
      Provider<IFlagManager> flagManagerProvider,
      Provider<ProductTileAdapterViewModel> productTileAdapterViewModelProvider,
      Provider<LDDatabase> databaseProvider) {
    return new AppModule_ProvideCategoryListingViewModelFactory(serviceApiProvider, flagManagerProvider, productTileAdapterViewModelProvider, databaseProvider);
  }

  public static CategoryListingViewModel provideCategoryListingViewModel(
      ICategoryServiceApi serviceApi, IFlagManager flagManager,
      ProductTileAdapterViewModel productTileAdapterViewModel, LDDatabase database) {
    // checkNotNull turns a null from AppModule into a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideCategoryListingViewModel(serviceApi, flagManager, productTileAdapterViewModel, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
