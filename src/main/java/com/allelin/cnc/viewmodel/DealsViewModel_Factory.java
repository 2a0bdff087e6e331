/*
 * Dagger factory that builds a DealsViewModel from a database provider, which it reads afresh on
 * every get(). The static create and newInstance methods let callers build either the factory or
 * the view model directly.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsViewModel_Factory implements Factory<DealsViewModel> {
  private final Provider<LDDatabase> dbProvider;

  public DealsViewModel_Factory(Provider<LDDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DealsViewModel get() {
    return newInstance(dbProvider.get());
  }

  public static DealsViewModel_Factory create(Provider<LDDatabase> dbProvider) {
    return new DealsViewModel_Factory(dbProvider);
  }

  public static DealsViewModel newInstance(LDDatabase db) {
    return new DealsViewModel(db);
  }
}
