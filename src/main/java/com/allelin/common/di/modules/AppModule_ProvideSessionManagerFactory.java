/*
 * Supplies SessionManager instances to Dagger by holding one Provider per dependency. On each
 * get() call it pulls preferences, database, app mode manager, network state stream and app info
 * repository from those providers in that order, then delegates to
 * AppModule.provideSessionManager. The static provideSessionManager lets callers that already hold
 * the dependencies skip the providers, and both paths reject a null result.
 */
package com.allelin.common.di.modules;

import android.net.NetworkInfo;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<LDRxPreferences> rxPreferencesProvider;

  private final Provider<LDDatabase> dbProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  /**
   * Supplies the stream of NetworkInfo.State values handed to the session manager; the Observable
   * itself is passed on, not a snapshot of the current state.
   */
  private final Provider<Observable<NetworkInfo.State>> networkProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AppModule_ProvideSessionManagerFactory(
      Provider<LDRxPreferences> rxPreferencesProvider,
      Provider<LDDatabase> dbProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<Observable<NetworkInfo.State>> networkProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.dbProvider = dbProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.networkProvider = networkProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    // Each get() asks every provider anew, so whether the result is shared or fresh depends on how
    // the providers and AppModule are scoped, not on this class.
    return provideSessionManager(
        rxPreferencesProvider.get(),
        dbProvider.get(),
        appModeManagerProvider.get(),
        networkProvider.get(),
        appInfoRepositoryProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(
      Provider<LDRxPreferences> rxPreferencesProvider,
      Provider<LDDatabase> dbProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<Observable<NetworkInfo.State>> networkProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new AppModule_ProvideSessionManagerFactory(
        rxPreferencesProvider,
        dbProvider,
        appModeManagerProvider,
        networkProvider,
        appInfoRepositoryProvider);
  }

  public static SessionManager provideSessionManager(LDRxPreferences rxPreferences, LDDatabase db,
      AppModeManager appModeManager, Observable<NetworkInfo.State> network,
      AppInfoRepository appInfoRepository) {
    // checkNotNull throws a NullPointerException with this message if AppModule returns null, so
    // callers never receive null from either get() or this method.
    return Preconditions.checkNotNull(AppModule.provideSessionManager(rxPreferences, db, appModeManager, network,
        appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
