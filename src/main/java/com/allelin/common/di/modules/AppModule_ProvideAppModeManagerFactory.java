/*
 * Supplies AppModeManager to Dagger from four providers: database, preferences, UI state lock and
 * dialog manager. get() reads all four at call time, then AppModule.provideAppModeManager builds
 * the manager. The static helper rejects a null result with a NullPointerException.
 */
package com.allelin.common.di.modules;

import com.allelin.common.AppModeManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppModeManagerFactory implements Factory<AppModeManager> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<AppUIStateLock> appUIStateLockProvider;

  private final Provider<LDDialogManager> dialogManagerProvider;

  public AppModule_ProvideAppModeManagerFactory(Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<AppUIStateLock> appUIStateLockProvider,
      Provider<LDDialogManager> dialogManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.appUIStateLockProvider = appUIStateLockProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public AppModeManager get() {
    // The providers are read in constructor order; each call yields a new AppModeManager.
    return provideAppModeManager(databaseProvider.get(), preferencesProvider.get(), appUIStateLockProvider.get(), dialogManagerProvider.get());
  }

  public static AppModule_ProvideAppModeManagerFactory create(
      Provider<LDDatabase> databaseProvider, Provider<LDRxPreferences> preferencesProvider,
      Provider<AppUIStateLock> appUIStateLockProvider,
      Provider<LDDialogManager> dialogManagerProvider) {
    return new AppModule_ProvideAppModeManagerFactory(databaseProvider, preferencesProvider, appUIStateLockProvider, dialogManagerProvider);
  }

  /**
   * The static entry point lets callers that already hold the four values build the manager
   * without making a factory.
   */
  public static AppModeManager provideAppModeManager(LDDatabase database,
      LDRxPreferences preferences, AppUIStateLock appUIStateLock, LDDialogManager dialogManager) {
    return Preconditions.checkNotNull(AppModule.provideAppModeManager(database, preferences, appUIStateLock, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
