/*
 * Builds a SearchResultPlpViewModel from four dependencies: a ProductSearchRepository, a
 * ProductTileAdapterViewModel, the LDDatabase and a PcxAnalyticsController. The constructor and
 * create() only store the four providers, so building the factory resolves nothing. get() resolves
 * each provider once per call and hands the values to the static provideSearchResultPlpViewModel.
 * That method forwards them to AppModule and turns a null result into a NullPointerException, and
 * it can be called directly when all four values are already at hand.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.viewmodel.SearchResultPlpViewModel;
import com.allelin.common.db.LDDatabase;
import com.allelin.pcx.services.ProductSearchRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchResultPlpViewModelFactory implements Factory<SearchResultPlpViewModel> {
  private final Provider<ProductSearchRepository> repositoryProvider;

  private final Provider<ProductTileAdapterViewModel> productTileAdapterViewModelProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public AppModule_ProvideSearchResultPlpViewModelFactory(
      Provider<ProductSearchRepository> repositoryProvider,
      Provider<ProductTileAdapterViewModel> productTileAdapterViewModelProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productTileAdapterViewModelProvider = productTileAdapterViewModelProvider;
    this.databaseProvider = databaseProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public SearchResultPlpViewModel get() {
    // Providers are asked left to right: repository, tile adapter view model, database, analytics
    // controller. An exception from one leaves the later ones unresolved, and no view model is
    // built.
    return provideSearchResultPlpViewModel(repositoryProvider.get(), productTileAdapterViewModelProvider.get(), databaseProvider.get(), analyticsControllerProvider.get());
  }

  public static AppModule_ProvideSearchResultPlpViewModelFactory create(
      Provider<ProductSearchRepository> repositoryProvider,
      Provider<ProductTileAdapterViewModel> productTileAdapterViewModelProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new AppModule_ProvideSearchResultPlpViewModelFactory(repositoryProvider, productTileAdapterViewModelProvider, databaseProvider, analyticsControllerProvider);
  }

  public static SearchResultPlpViewModel provideSearchResultPlpViewModel(
      ProductSearchRepository repository,
      ProductTileAdapterViewModel productTileAdapterViewModel, LDDatabase database,
      PcxAnalyticsController analyticsController) {
    // The check covers only the view model returned by the module. The four arguments are passed
    // through without any check here.
    return Preconditions.checkNotNull(AppModule.provideSearchResultPlpViewModel(repository, productTileAdapterViewModel, database, analyticsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
