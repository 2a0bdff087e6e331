/*
 * Hands LDToolbar its DeeplinkManager. injectMembers takes a value from the provider on each call
 * and writes it straight into the package-visible field through injectDeeplinkManager.
 */
package com.allelin.common.ui.widget.toolbars;

import com.allelin.common.deeplink.DeeplinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDToolbar_MembersInjector implements MembersInjector<LDToolbar> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public LDToolbar_MembersInjector(Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  public static MembersInjector<LDToolbar> create(Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new LDToolbar_MembersInjector(deeplinkManagerProvider);
  }

  @Override
  public void injectMembers(LDToolbar instance) {
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
  }

  /**
   * This can also be called directly with a chosen manager, which skips the provider.
   */
  public static void injectDeeplinkManager(LDToolbar instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }
}
