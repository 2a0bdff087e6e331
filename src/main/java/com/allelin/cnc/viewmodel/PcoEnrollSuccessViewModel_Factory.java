/*
 * Supplies PcoEnrollSuccessViewModel instances to dependency injection. get resolves a database
 * and a deep link manager from the stored providers on each call and passes them to newInstance,
 * so each call gives a new view model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcoEnrollSuccessViewModel_Factory implements Factory<PcoEnrollSuccessViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public PcoEnrollSuccessViewModel_Factory(
      Provider<LDDatabase> databaseProvider, Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public PcoEnrollSuccessViewModel get() {
    // Each provider is queried on every call, so whatever scoping the providers apply decides
    // whether instances are shared.
    return newInstance(databaseProvider.get(), deeplinkManagerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get.
   */
  public static PcoEnrollSuccessViewModel_Factory create(
      Provider<LDDatabase> databaseProvider, Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new PcoEnrollSuccessViewModel_Factory(databaseProvider, deeplinkManagerProvider);
  }

  public static PcoEnrollSuccessViewModel newInstance(
      LDDatabase database, DeeplinkManager deeplinkManager) {
    return new PcoEnrollSuccessViewModel(database, deeplinkManager);
  }
}
