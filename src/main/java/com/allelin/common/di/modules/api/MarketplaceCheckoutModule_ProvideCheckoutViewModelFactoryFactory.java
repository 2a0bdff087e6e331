/*
 * Supplies the CheckoutViewModelFactory binding by delegating each get() to
 * MarketplaceCheckoutModule.provideCheckoutViewModelFactory, which takes no arguments, and
 * rejecting a null result with a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.checkoutui.viewmodel.CheckoutViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory implements Factory<CheckoutViewModelFactory> {
  private final MarketplaceCheckoutModule module;

  public MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory(
      MarketplaceCheckoutModule module) {
    this.module = module;
  }

  @Override
  public CheckoutViewModelFactory get() {
    // No providers are involved, so each call goes straight to the module. Any reuse of a single
    // instance is decided by the module method or the component, not here.
    return provideCheckoutViewModelFactory(module);
  }

  public static MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory create(
      MarketplaceCheckoutModule module) {
    return new MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory(module);
  }

  public static CheckoutViewModelFactory provideCheckoutViewModelFactory(
      MarketplaceCheckoutModule instance) {
    return Preconditions.checkNotNull(instance.provideCheckoutViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
