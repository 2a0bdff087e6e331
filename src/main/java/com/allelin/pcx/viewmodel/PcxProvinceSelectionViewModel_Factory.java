/*
 * Dagger factory that builds PcxProvinceSelectionViewModel from a database provider.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcxProvinceSelectionViewModel_Factory implements Factory<PcxProvinceSelectionViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  public PcxProvinceSelectionViewModel_Factory(Provider<LDDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Reads the provider on each call and returns a new view model every time.
   */
  @Override
  public PcxProvinceSelectionViewModel get() {
    return newInstance(databaseProvider.get());
  }

  /**
   * Wraps the given provider without calling it.
   */
  public static PcxProvinceSelectionViewModel_Factory create(
      Provider<LDDatabase> databaseProvider) {
    return new PcxProvinceSelectionViewModel_Factory(databaseProvider);
  }

  public static PcxProvinceSelectionViewModel newInstance(LDDatabase database) {
    return new PcxProvinceSelectionViewModel(database);
  }
}
