/*
 * Creates ProfileViewModel instances for Dagger from two providers, one for the updateProfile API
 * and one for LDDatabase. get() pulls a value from each provider on every call and passes them to
 * newInstance, API first, which matches the order of the view model's constructor.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<CustomerServiceApi.updateProfile> updateProfileRequestApiProvider;

  private final Provider<LDDatabase> databaseProvider;

  public ProfileViewModel_Factory(
      Provider<CustomerServiceApi.updateProfile> updateProfileRequestApiProvider,
      Provider<LDDatabase> databaseProvider) {
    this.updateProfileRequestApiProvider = updateProfileRequestApiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(updateProfileRequestApiProvider.get(), databaseProvider.get());
  }

  /**
   * Stores the providers only; neither is queried until get() runs.
   */
  public static ProfileViewModel_Factory create(
      Provider<CustomerServiceApi.updateProfile> updateProfileRequestApiProvider,
      Provider<LDDatabase> databaseProvider) {
    return new ProfileViewModel_Factory(updateProfileRequestApiProvider, databaseProvider);
  }

  public static ProfileViewModel newInstance(
      CustomerServiceApi.updateProfile updateProfileRequestApi, LDDatabase database) {
    return new ProfileViewModel(updateProfileRequestApi, database);
  }
}
