/*
 * Produces the IBannerManager by resolving the app mode manager, API values manager and database
 * providers on each get() and passing them, in that order, to AppModule.provideBannerManager. A
 * null result is rejected with an exception.
 */
package com.allelin.common.di.modules;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBannerManagerFactory implements Factory<IBannerManager> {
  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Only stores the three providers; nothing is resolved until get() runs.
   */
  public AppModule_ProvideBannerManagerFactory(
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    this.appModeManagerProvider = appModeManagerProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IBannerManager get() {
    return provideBannerManager(
        appModeManagerProvider.get(),
        apiValuesManagerProvider.get(),
        databaseProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the providers it is given.
   */
  public static AppModule_ProvideBannerManagerFactory create(
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<LDDatabase> databaseProvider) {
    return new AppModule_ProvideBannerManagerFactory(appModeManagerProvider, apiValuesManagerProvider, databaseProvider);
  }

  public static IBannerManager provideBannerManager(AppModeManager appModeManager,
      ApiValuesManager apiValuesManager, LDDatabase database) {
    // A null from AppModule.provideBannerManager becomes a NullPointerException with this message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(AppModule.provideBannerManager(appModeManager, apiValuesManager, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
