/*
 * Supplies AnalyticsGlobalContextConfig by holding one provider per dependency of the module
 * method and resolving them all only when get() is called. Building this factory creates none of
 * the eight dependencies. A config request is what creates them. The static create method mirrors
 * the constructor, and the static helper mirrors the module call and rejects a null result.
 */
package com.allelin.common.di.modules;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Field order matches the module method's parameter order, which get() relies on when it passes
 * the resolved values by position.
 */
public final class AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory implements Factory<AnalyticsGlobalContextConfig> {
  private final AnalyticsModule module;

  private final Provider<PcxAnalyticsController> analyticsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory cannot by itself create
   * the session manager, database or any other dependency.
   */
  public AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory(AnalyticsModule module,
      Provider<PcxAnalyticsController> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<LDDatabase> databaseProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<IFlagManager> flagManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.databaseProvider = databaseProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public AnalyticsGlobalContextConfig get() {
    // Java evaluates these arguments left to right, so providers run in parameter order; an
    // exception from any one stops the call before the module method runs, and no config is built.
    return provideAnalyticsGlobalContextConfig(module, analyticsManagerProvider.get(), sessionManagerProvider.get(), databaseProvider.get(), bannerManagerProvider.get(), appModeManagerProvider.get(), onlineCartRepositoryProvider.get(), preferencesProvider.get(), flagManagerProvider.get());
  }

  /**
   * Returns a new factory on each call with no caching, so any reuse of the built config depends
   * on scoping applied around this factory.
   */
  public static AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory create(
      AnalyticsModule module, Provider<PcxAnalyticsController> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<LDDatabase> databaseProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<IFlagManager> flagManagerProvider) {
    return new AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory(module, analyticsManagerProvider, sessionManagerProvider, databaseProvider, bannerManagerProvider, appModeManagerProvider, onlineCartRepositoryProvider, preferencesProvider, flagManagerProvider);
  }

  /**
   * Takes already-resolved values, so callers holding them need no providers; if the module
   * returns null, a NullPointerException with the message below is thrown.
   */
  public static AnalyticsGlobalContextConfig provideAnalyticsGlobalContextConfig(
      AnalyticsModule instance, PcxAnalyticsController analyticsManager,
      SessionManager sessionManager, LDDatabase database, IBannerManager bannerManager,
      AppModeManager appModeManager, IOnlineCartRepository onlineCartRepository,
      LDRxPreferences preferences, IFlagManager flagManager) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsGlobalContextConfig(analyticsManager, sessionManager, database, bannerManager, appModeManager, onlineCartRepository, preferences, flagManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
