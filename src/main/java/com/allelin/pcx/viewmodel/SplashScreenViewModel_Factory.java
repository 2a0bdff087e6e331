/*
 * Builds SplashScreenViewModel instances for Dagger from eight providers, one per constructor
 * dependency. Each get() call pulls one value from every provider and passes them, in a fixed
 * order, to newInstance, which calls the view model's constructor. create only wraps the
 * constructor. newInstance lets code that already holds the eight dependencies build the view
 * model without providers.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  /**
   * Each provider is stored once at construction and read on every get(). Whether a provider hands
   * back a shared or a new object depends on how its binding is scoped, not on this class.
   */
  private final Provider<CartServiceApi.getCart> getCartRequestProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> customerDetailsProvider;

  private final Provider<SiteInfoServiceApi.getAppInfo> appInfoRequestProvider;

  private final Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  public SplashScreenViewModel_Factory(
      Provider<CartServiceApi.getCart> getCartRequestProvider,
      Provider<CustomerServiceApi.getCustomerDetails> customerDetailsProvider,
      Provider<SiteInfoServiceApi.getAppInfo> appInfoRequestProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider,
      Provider<LDDatabase> databaseProvider, Provider<LDRxPreferences> preferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IFlagManager> flagManagerProvider) {
    this.getCartRequestProvider = getCartRequestProvider;
    this.customerDetailsProvider = customerDetailsProvider;
    this.appInfoRequestProvider = appInfoRequestProvider;
    this.navigationInfoProvider = navigationInfoProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Every provider is resolved in the same order as newInstance's parameters. The eight
    // parameter types all differ, so putting one in the wrong slot fails to compile rather than
    // wiring the wrong dependency.
    return newInstance(getCartRequestProvider.get(), customerDetailsProvider.get(),
        appInfoRequestProvider.get(), navigationInfoProvider.get(), databaseProvider.get(),
        preferencesProvider.get(), sessionManagerProvider.get(), flagManagerProvider.get());
  }

  /**
   * Does nothing but call the constructor with the same eight providers in the same order.
   */
  public static SplashScreenViewModel_Factory create(
      Provider<CartServiceApi.getCart> getCartRequestProvider,
      Provider<CustomerServiceApi.getCustomerDetails> customerDetailsProvider,
      Provider<SiteInfoServiceApi.getAppInfo> appInfoRequestProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider,
      Provider<LDDatabase> databaseProvider, Provider<LDRxPreferences> preferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IFlagManager> flagManagerProvider) {
    return new SplashScreenViewModel_Factory(getCartRequestProvider, customerDetailsProvider, appInfoRequestProvider, navigationInfoProvider, databaseProvider, preferencesProvider, sessionManagerProvider, flagManagerProvider);
  }

  /**
   * get() delegates here, so a change to the SplashScreenViewModel constructor must be mirrored in
   * this signature, in the argument order inside get(), and in create and the fields.
   */
  public static SplashScreenViewModel newInstance(CartServiceApi.getCart getCartRequest,
      CustomerServiceApi.getCustomerDetails customerDetails,
      SiteInfoServiceApi.getAppInfo appInfoRequest,
      SiteInfoServiceApi.getNavigationInfo navigationInfo, LDDatabase database,
      LDRxPreferences preferences, SessionManager sessionManager, IFlagManager flagManager) {
    return new SplashScreenViewModel(getCartRequest, customerDetails, appInfoRequest, navigationInfo, database, preferences, sessionManager, flagManager);
  }
}
