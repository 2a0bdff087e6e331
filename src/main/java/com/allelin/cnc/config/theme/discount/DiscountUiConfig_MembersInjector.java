/*
 * Sets the preferences field of a DiscountUiConfig to an LDRxPreferences taken from a Dagger
 * Provider, which lets Dagger fill that field on an object it did not construct.
 */
package com.allelin.cnc.config.theme.discount;

import com.allelin.common.util.LDRxPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountUiConfig_MembersInjector implements MembersInjector<DiscountUiConfig> {
  private final Provider<LDRxPreferences> preferencesProvider;

  public DiscountUiConfig_MembersInjector(Provider<LDRxPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that just wraps the given provider.
   */
  public static MembersInjector<DiscountUiConfig> create(Provider<LDRxPreferences> preferencesProvider) {
    return new DiscountUiConfig_MembersInjector(preferencesProvider);}

  @Override
  public void injectMembers(DiscountUiConfig instance) {
    // Calls get() on each injection, so the provider's own scoping decides whether instances share
    // one preferences object.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(DiscountUiConfig instance, LDRxPreferences preferences) {
    instance.preferences = preferences;
  }
}
