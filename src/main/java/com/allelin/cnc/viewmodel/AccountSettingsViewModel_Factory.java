/*
 * Supplies AccountSettingsViewModel instances for Dagger by holding one Provider per constructor
 * argument. get resolves all five providers in constructor order and passes them to newInstance,
 * which calls the constructor directly; create is the static entry that wraps a given set of
 * providers. Because newInstance always uses new, each get call yields a separate view model with
 * no caching at this level.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider instead of a value, so dependencies are resolved lazily at every get
 * call rather than when the factory is built.
 */
public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider;

  private final Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsManagerProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  public AccountSettingsViewModel_Factory(
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsManagerProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    this.getCustomerPreferencesProvider = getCustomerPreferencesProvider;
    this.saveCustomerPreferencesProvider = saveCustomerPreferencesProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Calls every provider anew each time; whether those return shared or fresh dependencies depends
   * on how they were bound, not on this method.
   */
  @Override
  public AccountSettingsViewModel get() {
    return newInstance(getCustomerPreferencesProvider.get(), saveCustomerPreferencesProvider.get(), appInfoRepositoryProvider.get(), analyticsManagerProvider.get(), preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order as the view model's
   * parameters.
   */
  public static AccountSettingsViewModel_Factory create(
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsManagerProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    return new AccountSettingsViewModel_Factory(getCustomerPreferencesProvider, saveCustomerPreferencesProvider, appInfoRepositoryProvider, analyticsManagerProvider, preferencesProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing providers entirely, so
   * callers holding instances can construct it in the same argument order.
   */
  public static AccountSettingsViewModel newInstance(
      CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
      CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences,
      AppInfoRepository appInfoRepository, PcxAnalyticsController analyticsManager,
      LDRxPreferences preferences) {
    return new AccountSettingsViewModel(getCustomerPreferences, saveCustomerPreferences, appInfoRepository, analyticsManager, preferences);
  }
}
