/*
 * Supplies L1DealsViewModel to Dagger by handing the held DealsModule instance a Context, database
 * and navigation-info API taken from their providers on every get() call. A null result is turned
 * into a NullPointerException.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealsModule_ProvideL1DealsViewModelFactory implements Factory<L1DealsViewModel> {
  private final DealsModule module;

  /**
   * The module uses this Context to resolve tile title strings, and its anonymous data service
   * keeps the Context for every later emission.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider;

  public DealsModule_ProvideL1DealsViewModelFactory(DealsModule module,
      Provider<Context> contextProvider, Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.navigationInfoProvider = navigationInfoProvider;
  }

  @Override
  public L1DealsViewModel get() {
    // Each call produces a new view model from the module method; scope caching is not enforced in
    // this class.
    return provideL1DealsViewModel(module, contextProvider.get(), databaseProvider.get(), navigationInfoProvider.get());
  }

  public static DealsModule_ProvideL1DealsViewModelFactory create(DealsModule module,
      Provider<Context> contextProvider, Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider) {
    return new DealsModule_ProvideL1DealsViewModelFactory(module, contextProvider, databaseProvider, navigationInfoProvider);
  }

  public static L1DealsViewModel provideL1DealsViewModel(DealsModule instance, Context context,
      LDDatabase db, SiteInfoServiceApi.getNavigationInfo navigationInfo) {
    return Preconditions.checkNotNull(instance.provideL1DealsViewModel(context, db, navigationInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
