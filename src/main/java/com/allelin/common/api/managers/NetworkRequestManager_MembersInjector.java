/*
 * Dagger members injector for NetworkRequestManager. It keeps one Provider per @Inject field and,
 * in injectMembers, asks each provider for a value and assigns it to the matching field of the
 * given instance. The static inject methods each assign one field and can be called on their own.
 * They can set the fields directly because those fields are package-private and this class shares
 * their package. Providers are queried on every injectMembers call, so whether instances share
 * values depends on how each provider is bound.
 */
package com.allelin.common.api.managers;

import android.content.Context;

import com.allelin.common.db.LDDatabase;
import com.allelin.repositories.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkRequestManager_MembersInjector implements MembersInjector<NetworkRequestManager> {
  private final Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider;

  private final Provider<NetworkErrorManager> networkErrorManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores the providers without calling them. No value is requested until injectMembers runs.
   */
  public NetworkRequestManager_MembersInjector(Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider, Provider<NetworkErrorManager> networkErrorManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ApiValuesManager> apiValuesManagerProvider, Provider<LDDatabase> databaseProvider, Provider<Context> contextProvider, Provider<AppInfoRepository> appInfoRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.activeNetworkRequestManagerProvider = activeNetworkRequestManagerProvider;
    this.networkErrorManagerProvider = networkErrorManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor, to which it
   * forwards.
   */
  public static MembersInjector<NetworkRequestManager> create(
      Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider, Provider<NetworkErrorManager> networkErrorManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ApiValuesManager> apiValuesManagerProvider, Provider<LDDatabase> databaseProvider, Provider<Context> contextProvider, Provider<AppInfoRepository> appInfoRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new NetworkRequestManager_MembersInjector(activeNetworkRequestManagerProvider, networkErrorManagerProvider, sessionManagerProvider, apiValuesManagerProvider, databaseProvider, contextProvider, appInfoRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Fields are set in the order listed, each from a fresh get() on its provider. A provider that
   * throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(NetworkRequestManager instance) {
    injectActiveNetworkRequestManager(instance, activeNetworkRequestManagerProvider.get());
    injectNetworkErrorManager(instance, networkErrorManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiValuesManager(instance, apiValuesManagerProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectContext(instance, contextProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Assigns the value as given. These static setters let a caller set one field without touching
   * the other seven.
   */
  public static void injectActiveNetworkRequestManager(NetworkRequestManager instance,
      ActiveNetworkRequestManager activeNetworkRequestManager) {
    instance.activeNetworkRequestManager = activeNetworkRequestManager;
  }

  public static void injectNetworkErrorManager(NetworkRequestManager instance,
      NetworkErrorManager networkErrorManager) {
    instance.networkErrorManager = networkErrorManager;
  }

  public static void injectSessionManager(NetworkRequestManager instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiValuesManager(NetworkRequestManager instance,
      ApiValuesManager apiValuesManager) {
    instance.apiValuesManager = apiValuesManager;
  }

  /**
   * The database set here is what getRefreshObs reads the stored auth from and saves the refreshed
   * auth to.
   */
  public static void injectDatabase(NetworkRequestManager instance, LDDatabase database) {
    instance.database = database;
  }

  public static void injectContext(NetworkRequestManager instance, Context context) {
    instance.context = context;
  }

  public static void injectAppInfoRepository(NetworkRequestManager instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  /**
   * This repository is what getRefreshObs uses to fetch new tokens.
   */
  public static void injectAuthRepository(NetworkRequestManager instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
