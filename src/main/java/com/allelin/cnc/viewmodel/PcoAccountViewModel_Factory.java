/*
 * Supplies PcoAccountViewModel instances to dependency injection. It holds one provider per
 * constructor dependency; get pulls a fresh value from each and passes them to newInstance, so
 * every call yields a new view model.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcoAccountViewModel_Factory implements Factory<PcoAccountViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerServiceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  public PcoAccountViewModel_Factory(
      Provider<LDDatabase> databaseProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerServiceProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.getCustomerServiceProvider = getCustomerServiceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public PcoAccountViewModel get() {
    // The providers are asked in constructor order: database, customer-details service, then
    // banner manager.
    return newInstance(
        databaseProvider.get(), getCustomerServiceProvider.get(), bannerManagerProvider.get());
  }

  /**
   * create only stores the three providers. Nothing is resolved until get is called, so providers
   * whose values are not yet ready can still be passed here.
   */
  public static PcoAccountViewModel_Factory create(
      Provider<LDDatabase> databaseProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerServiceProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new PcoAccountViewModel_Factory(
        databaseProvider, getCustomerServiceProvider, bannerManagerProvider);
  }

  /**
   * Calls the constructor directly with already-resolved dependencies, bypassing the providers
   * entirely.
   */
  public static PcoAccountViewModel newInstance(
      LDDatabase database,
      CustomerServiceApi.getCustomerDetails getCustomerService,
      IBannerManager bannerManager) {
    return new PcoAccountViewModel(database, getCustomerService, bannerManager);
  }
}
