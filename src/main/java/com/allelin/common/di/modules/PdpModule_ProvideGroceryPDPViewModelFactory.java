/*
 * Turns the PdpModule method that builds a GroceryPdpViewModel into a Factory so the graph can
 * supply it on demand. Four dependencies come in through Providers: a grocery product repository,
 * a flag manager, a product-tile adapter view model and an LDDatabase. get() resolves each one
 * before calling the module with them in that order. If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException instead of passing the null on.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.pdp.viewmodels.GroceryPdpViewModel;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideGroceryPDPViewModelFactory implements Factory<GroceryPdpViewModel> {
  private final PdpModule module;

  private final Provider<IGroceryProductRepository> repositoryProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  /**
   * Supplies the tile adapter view model passed as the third argument; the Provider, not this
   * factory, decides whether one instance is shared between view models.
   */
  private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

  private final Provider<LDDatabase> databaseProvider;

  public PdpModule_ProvideGroceryPDPViewModelFactory(PdpModule module,
      Provider<IGroceryProductRepository> repositoryProvider,
      Provider<IFlagManager> flagManagerProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.flagManagerProvider = flagManagerProvider;
    this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GroceryPdpViewModel get() {
    // Java evaluates the four get() calls left to right, so any side effect of resolving the
    // repository runs before the flag manager, tile adapter and database are resolved.
    return provideGroceryPDPViewModel(module, repositoryProvider.get(), flagManagerProvider.get(), tileAdapterViewModelProvider.get(), databaseProvider.get());
  }

  public static PdpModule_ProvideGroceryPDPViewModelFactory create(PdpModule module,
      Provider<IGroceryProductRepository> repositoryProvider,
      Provider<IFlagManager> flagManagerProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<LDDatabase> databaseProvider) {
    return new PdpModule_ProvideGroceryPDPViewModelFactory(module, repositoryProvider, flagManagerProvider, tileAdapterViewModelProvider, databaseProvider);
  }

  public static GroceryPdpViewModel provideGroceryPDPViewModel(PdpModule instance,
      IGroceryProductRepository repository, IFlagManager iFlagManager,
      ProductTileAdapterViewModel productTileAdapterViewModel, LDDatabase db) {
    return Preconditions.checkNotNull(instance.provideGroceryPDPViewModel(repository, iFlagManager, productTileAdapterViewModel, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
