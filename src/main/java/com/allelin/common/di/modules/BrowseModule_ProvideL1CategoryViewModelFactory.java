/*
 * Supplies L1CategoryViewModel to Dagger by calling the instance method on a held BrowseModule.
 * The database and navigation-info API are pulled from their providers at each get() call, and a
 * null result is rejected.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseModule_ProvideL1CategoryViewModelFactory implements Factory<L1CategoryViewModel> {
  /**
   * Needed because provideL1CategoryViewModel is an instance method of BrowseModule, unlike the
   * static provider methods of AppModule and CartModule.
   */
  private final BrowseModule module;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider;

  public BrowseModule_ProvideL1CategoryViewModelFactory(BrowseModule module,
      Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.navigationInfoProvider = navigationInfoProvider;
  }

  @Override
  public L1CategoryViewModel get() {
    return provideL1CategoryViewModel(module, databaseProvider.get(), navigationInfoProvider.get());
  }

  public static BrowseModule_ProvideL1CategoryViewModelFactory create(BrowseModule module,
      Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider) {
    return new BrowseModule_ProvideL1CategoryViewModelFactory(module, databaseProvider, navigationInfoProvider);
  }

  public static L1CategoryViewModel provideL1CategoryViewModel(BrowseModule instance,
      LDDatabase db, SiteInfoServiceApi.getNavigationInfo navigationInfo) {
    // Each call builds a new view model through the module method; the @Singleton on
    // BrowseModule's method is not enforced in this class.
    return Preconditions.checkNotNull(instance.provideL1CategoryViewModel(db, navigationInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
