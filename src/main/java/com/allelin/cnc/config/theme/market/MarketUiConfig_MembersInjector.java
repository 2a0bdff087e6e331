/*
 * Sets the preferences field of a MarketUiConfig from a Provider of LDRxPreferences. The
 * constructor and create only store the provider. Each injectMembers call takes a fresh value from
 * the provider and passes it to injectPreferences, which assigns the field directly, so that field
 * can't be private.
 */
package com.allelin.cnc.config.theme.market;

import com.allelin.common.util.LDRxPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketUiConfig_MembersInjector implements MembersInjector<MarketUiConfig> {
  private final Provider<LDRxPreferences> preferencesProvider;

  public MarketUiConfig_MembersInjector(Provider<LDRxPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MarketUiConfig> create(Provider<LDRxPreferences> preferencesProvider) {
    return new MarketUiConfig_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MarketUiConfig instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MarketUiConfig instance, LDRxPreferences preferences) {
    instance.preferences = preferences;
  }
}
