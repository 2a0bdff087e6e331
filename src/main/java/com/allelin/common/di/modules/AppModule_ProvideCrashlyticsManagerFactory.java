/*
 * Creates the CrashlyticsManager from six dependencies: session manager, app mode manager,
 * database, preferences, API values manager and banner manager. Each get() resolves their
 * providers and hands the values to AppModule.provideCrashlyticsManager. The banner manager has
 * the IBannerManager type that AppModule_ProvideBannerManagerFactory also produces. Nothing is
 * resolved at construction time, and a null from AppModule is turned into an exception.
 */
package com.allelin.common.di.modules;

import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCrashlyticsManagerFactory implements Factory<CrashlyticsManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  /**
   * Parameter order here and in create() is session, mode, database, preferences, API values,
   * banner. get() resolves the providers in the same order.
   */
  public AppModule_ProvideCrashlyticsManagerFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
  }

  @Override
  public CrashlyticsManager get() {
    // Each provider's get() runs in argument order, session manager first and banner manager last.
    // A failure in one provider skips the rest.
    return provideCrashlyticsManager(
        sessionManagerProvider.get(),
        appModeManagerProvider.get(),
        databaseProvider.get(),
        preferencesProvider.get(),
        apiValuesManagerProvider.get(),
        bannerManagerProvider.get());
  }

  /**
   * Returns a fresh factory on each call, wrapping the supplied providers.
   */
  public static AppModule_ProvideCrashlyticsManagerFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppModeManager> appModeManagerProvider, Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<IBannerManager> bannerManagerProvider) {
    return new AppModule_ProvideCrashlyticsManagerFactory(sessionManagerProvider, appModeManagerProvider, databaseProvider, preferencesProvider, apiValuesManagerProvider, bannerManagerProvider);
  }

  public static CrashlyticsManager provideCrashlyticsManager(SessionManager sessionManager,
      AppModeManager appModeManager, LDDatabase database, LDRxPreferences preferences,
      ApiValuesManager apiValuesManager, IBannerManager bannerManager) {
    // A null from AppModule.provideCrashlyticsManager raises a NullPointerException with this
    // message; a non-null result is returned as is.
    return Preconditions.checkNotNull(AppModule.provideCrashlyticsManager(sessionManager, appModeManager, database, preferences, apiValuesManager, bannerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
