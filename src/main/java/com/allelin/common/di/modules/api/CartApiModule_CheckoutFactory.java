/*
 * Supplies a CartServiceApi.checkout by calling CartApiModule.checkout with four dependencies.
 * Besides the service, banner manager and network request manager, it carries a provider for
 * LDRxPreferences, which the module's checkout lambda uses for its order counters. get() resolves
 * all four in that order on every call and passes them to the static checkout, which rejects a
 * null result with a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_CheckoutFactory implements Factory<CartServiceApi.checkout> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  /**
   * Feeds the preferences store the checkout lambda reads placed_order_count from and writes
   * placed_order_count and active_order into.
   */
  private final Provider<LDRxPreferences> preferencesProvider;

  public CartApiModule_CheckoutFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CartServiceApi.checkout get() {
    // Every call resolves the four providers and asks the module again, so no checkout lambda is
    // shared between calls.
    return checkout(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Stores the providers in the same order the constructor takes them; nothing is resolved here.
   */
  public static CartApiModule_CheckoutFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    return new CartApiModule_CheckoutFactory(
        module,
        serviceProvider,
        bannerManagerProvider,
        networkRequestManagerProvider,
        preferencesProvider);
  }

  /**
   * The preferences instance passed here is the one the returned lambda captures, so counter
   * updates go to it.
   */
  public static CartServiceApi.checkout checkout(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager,
      LDRxPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.checkout(service, bannerManager, networkRequestManager, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
