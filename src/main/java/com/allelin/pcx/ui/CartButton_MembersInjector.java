/*
 * Sets the DeeplinkManager on a CartButton's deeplinkManager field. injectMembers fetches a value
 * from the provider on each call and hands it to the static injectDeeplinkManager, which callers
 * can also use directly with a value they already hold.
 */
package com.allelin.pcx.ui;

import com.allelin.common.deeplink.DeeplinkManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartButton_MembersInjector implements MembersInjector<CartButton> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public CartButton_MembersInjector(Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  public static MembersInjector<CartButton> create(
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new CartButton_MembersInjector(deeplinkManagerProvider);
  }

  @Override
  public void injectMembers(CartButton instance) {
    // Provider.get runs once per injectMembers call, so whether buttons share one manager depends
    // on the provider supplied to create.
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
  }

  @InjectedFieldSignature("com.allelin.pcx.ui.CartButton.deeplinkManager")
  public static void injectDeeplinkManager(CartButton instance, DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }
}
