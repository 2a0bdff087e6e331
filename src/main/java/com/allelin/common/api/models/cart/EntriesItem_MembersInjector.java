/*
 * Fills the injected AppModeManager field of EntriesItem for Dagger. create wraps a provider; each
 * injectMembers call asks that provider for an instance and writes it straight into the
 * package-visible field through injectAppModeManager.
 */
package com.allelin.common.api.models.cart;

import com.allelin.common.AppModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntriesItem_MembersInjector implements MembersInjector<EntriesItem> {
  private final Provider<AppModeManager> appModeManagerProvider;

  public EntriesItem_MembersInjector(Provider<AppModeManager> appModeManagerProvider) {
    this.appModeManagerProvider = appModeManagerProvider;
  }

  public static MembersInjector<EntriesItem> create(Provider<AppModeManager> appModeManagerProvider) {
    return new EntriesItem_MembersInjector(appModeManagerProvider);
  }

  @Override
  public void injectMembers(EntriesItem instance) {
    injectAppModeManager(instance, appModeManagerProvider.get());
  }

  public static void injectAppModeManager(EntriesItem instance, AppModeManager appModeManager) {
    instance.appModeManager = appModeManager;
  }
}
