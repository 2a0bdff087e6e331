/*
 * Supplies HomePageBookingViewModel by resolving the database, online cart repository and app info
 * repository providers on each get(). It hands the values, in that order, to
 * AppModule.provideHomePageBookingViewModel. The field repositoryProvider supplies the
 * onlineCartRepository argument. Construction captures providers only, and a null result is
 * rejected with an exception.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomePageBookingViewModelFactory implements Factory<HomePageBookingViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<IOnlineCartRepository> repositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AppModule_ProvideHomePageBookingViewModelFactory(
      Provider<LDDatabase> databaseProvider,
      Provider<IOnlineCartRepository> repositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public HomePageBookingViewModel get() {
    // Arguments are resolved left to right, database first. If a provider throws, the later ones
    // are not asked.
    return provideHomePageBookingViewModel(
        databaseProvider.get(),
        repositoryProvider.get(),
        appInfoRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call around the given providers.
   */
  public static AppModule_ProvideHomePageBookingViewModelFactory create(
      Provider<LDDatabase> databaseProvider,
      Provider<IOnlineCartRepository> repositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new AppModule_ProvideHomePageBookingViewModelFactory(databaseProvider, repositoryProvider, appInfoRepositoryProvider);
  }

  public static HomePageBookingViewModel provideHomePageBookingViewModel(LDDatabase database,
      IOnlineCartRepository onlineCartRepository, AppInfoRepository appInfoRepository) {
    // Throws a NullPointerException with this message when AppModule returns null.
    return Preconditions.checkNotNull(AppModule.provideHomePageBookingViewModel(database, onlineCartRepository, appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
