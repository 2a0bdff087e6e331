/*
 * Builds CartViewModel instances from nine dependency providers. The providers are stored once,
 * either by the constructor or by the static create method that wraps it. Each get call asks every
 * provider for a value and passes the results to newInstance. It does so in a fixed order:
 * database, repository, validateCart, app mode manager, cart sync manager, scanAndGoCheckout,
 * preferences, active network request manager, deeplink manager. newInstance is the only place
 * that calls the CartViewModel constructor, so both paths use the same argument order.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Follows the injector's Factory contract, so get is its only entry point. Holding providers
 * instead of values means no dependency is resolved until a view model is requested.
 */
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Every provider field is final and set only in the constructor, so a factory always draws from
   * the same nine sources.
   */
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<HybrisOnlineCartRepository> repositoryProvider;

  private final Provider<CartServiceApi.validateCart> validateCartProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<CartSyncManager> cartSyncManagerProvider;

  private final Provider<CartServiceApi.scanAndGoCheckout> scanAndGoCheckoutProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  /**
   * The parameters come in the same order as newInstance's resolved values and the CartViewModel
   * constructor's arguments; a new dependency must be added at the matching position in all four
   * places.
   */
  public CartViewModel_Factory(
      Provider<LDDatabase> databaseProvider,
      Provider<HybrisOnlineCartRepository> repositoryProvider,
      Provider<CartServiceApi.validateCart> validateCartProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<CartServiceApi.scanAndGoCheckout> scanAndGoCheckoutProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    // The assignments only store the providers; no provider is called here, so building the
    // factory does not build any dependency.
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.validateCartProvider = validateCartProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
    this.scanAndGoCheckoutProvider = scanAndGoCheckoutProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeNetworkRequestManagerProvider = activeNetworkRequestManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public CartViewModel get() {
    // Each call invokes get on all nine providers, so every call yields a new CartViewModel;
    // whether those view models share a dependency depends on how each provider is bound.
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // the later providers are asked and before the constructor runs.
    return newInstance(
        databaseProvider.get(), repositoryProvider.get(), validateCartProvider.get(), appModeManagerProvider.get(), cartSyncManagerProvider.get(), scanAndGoCheckoutProvider.get(), preferencesProvider.get(), activeNetworkRequestManagerProvider.get(), deeplinkManagerProvider.get());
  }

  /**
   * A static equivalent of the constructor for callers that hold only providers; it adds no checks
   * or caching.
   */
  public static CartViewModel_Factory create(Provider<LDDatabase> databaseProvider,
      Provider<HybrisOnlineCartRepository> repositoryProvider,
      Provider<CartServiceApi.validateCart> validateCartProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<CartServiceApi.scanAndGoCheckout> scanAndGoCheckoutProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new CartViewModel_Factory(databaseProvider, repositoryProvider, validateCartProvider, appModeManagerProvider, cartSyncManagerProvider, scanAndGoCheckoutProvider, preferencesProvider, activeNetworkRequestManagerProvider, deeplinkManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved and touches no provider. Callers
   * that already hold the dependencies can use it without a factory instance.
   */
  public static CartViewModel newInstance(LDDatabase database,
      HybrisOnlineCartRepository repository, CartServiceApi.validateCart validateCart,
      AppModeManager appModeManager, CartSyncManager cartSyncManager,
      CartServiceApi.scanAndGoCheckout scanAndGoCheckout, LDRxPreferences preferences,
      ActiveNetworkRequestManager activeNetworkRequestManager, DeeplinkManager deeplinkManager) {
    return new CartViewModel(database, repository, validateCart, appModeManager, cartSyncManager, scanAndGoCheckout, preferences, activeNetworkRequestManager, deeplinkManager);
  }
}
