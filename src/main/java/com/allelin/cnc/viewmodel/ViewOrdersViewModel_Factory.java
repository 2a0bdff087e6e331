/*
 * Dagger factory that builds a ViewOrdersViewModel from providers of its database, app info
 * repository and order fetcher. On every call, get pulls a value from each provider and passes
 * them in constructor order to newInstance, which calls the injected constructor. create only
 * wraps the three providers in a new factory.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewOrdersViewModel_Factory implements Factory<ViewOrdersViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<CustomerServiceApi.getOrders> getOrdersProvider;

  public ViewOrdersViewModel_Factory(Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<CustomerServiceApi.getOrders> getOrdersProvider) {
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.getOrdersProvider = getOrdersProvider;
  }

  @Override
  public ViewOrdersViewModel get() {
    // Each call returns a new view model; whether the dependencies are shared depends on what each
    // provider returns.
    return newInstance(databaseProvider.get(), appInfoRepositoryProvider.get(), getOrdersProvider.get());
  }

  public static ViewOrdersViewModel_Factory create(Provider<LDDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<CustomerServiceApi.getOrders> getOrdersProvider) {
    return new ViewOrdersViewModel_Factory(databaseProvider, appInfoRepositoryProvider, getOrdersProvider);
  }

  public static ViewOrdersViewModel newInstance(LDDatabase database,
      AppInfoRepository appInfoRepository, CustomerServiceApi.getOrders getOrders) {
    return new ViewOrdersViewModel(database, appInfoRepository, getOrders);
  }
}
