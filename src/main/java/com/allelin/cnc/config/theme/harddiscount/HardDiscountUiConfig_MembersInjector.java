/*
 * Supplies a HardDiscountUiConfig with its LDRxPreferences for Dagger. The provider is stored at
 * construction, and each injectMembers call asks it for a value and writes that value straight
 * into the instance's preferences field.
 */
package com.allelin.cnc.config.theme.harddiscount;

import com.allelin.common.util.LDRxPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardDiscountUiConfig_MembersInjector implements MembersInjector<HardDiscountUiConfig> {
  private final Provider<LDRxPreferences> preferencesProvider;

  public HardDiscountUiConfig_MembersInjector(Provider<LDRxPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HardDiscountUiConfig> create(
      Provider<LDRxPreferences> preferencesProvider) {
    return new HardDiscountUiConfig_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(HardDiscountUiConfig instance) {
    // get() is called on every injection, so whether separate configs share one preferences object
    // depends on how the provider is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(HardDiscountUiConfig instance,
      LDRxPreferences preferences) {
    instance.preferences = preferences;
  }
}
