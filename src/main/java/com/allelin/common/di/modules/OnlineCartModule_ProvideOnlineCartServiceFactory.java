/*
 * Supplies an OnlineCartService to Dagger by gathering ten dependencies from their providers and
 * passing them, in a fixed order, to the static OnlineCartModule.provideOnlineCartService. The
 * constructor or create only stores the providers. Each get call resolves every provider and hands
 * the values to the static provideOnlineCartService, which delegates to the module and rejects a
 * null result. No module instance is held because the module method is static. The factory keeps
 * no result, so any reuse of instances depends on how each provider is bound.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.CartIdCache;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.pcx.services.CartService;
import com.allelin.pcx.services.MarketplaceCheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvideOnlineCartServiceFactory implements Factory<OnlineCartService> {
  /**
   * Each provider is only stored here and is first asked for a value when get runs, so building
   * the factory resolves nothing.
   */
  private final Provider<CartService> cartServiceProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<MarketplaceCheckoutService> marketplaceServiceProvider;

  private final Provider<IMarketplaceProductRepository> productDiscoveryRepositoryProvider;

  private final Provider<PcxCustomerRepository> pcxCustomerRepositoryProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<CartIdCache> cartIdCacheProvider;

  public OnlineCartModule_ProvideOnlineCartServiceFactory(Provider<CartService> cartServiceProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<MarketplaceCheckoutService> marketplaceServiceProvider,
      Provider<IMarketplaceProductRepository> productDiscoveryRepositoryProvider,
      Provider<PcxCustomerRepository> pcxCustomerRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider, Provider<IBannerManager> bannerManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<CartIdCache> cartIdCacheProvider) {
    // Plain assignment with no null checks; a null provider shows up only as a
    // NullPointerException when get first calls it.
    this.cartServiceProvider = cartServiceProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.marketplaceServiceProvider = marketplaceServiceProvider;
    this.productDiscoveryRepositoryProvider = productDiscoveryRepositoryProvider;
    this.pcxCustomerRepositoryProvider = pcxCustomerRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.cartIdCacheProvider = cartIdCacheProvider;
  }

  @Override
  public OnlineCartService get() {
    // All ten providers are resolved eagerly and in argument order before the module is called, so
    // a failure in any one of them stops the build before an OnlineCartService exists; every get
    // call makes a fresh module call.
    return provideOnlineCartService(cartServiceProvider.get(), appInfoRepositoryProvider.get(), marketplaceServiceProvider.get(), productDiscoveryRepositoryProvider.get(), pcxCustomerRepositoryProvider.get(), preferencesProvider.get(), bannerManagerProvider.get(), sessionManagerProvider.get(), networkRequestManagerProvider.get(), cartIdCacheProvider.get());
  }

  public static OnlineCartModule_ProvideOnlineCartServiceFactory create(
      Provider<CartService> cartServiceProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<MarketplaceCheckoutService> marketplaceServiceProvider,
      Provider<IMarketplaceProductRepository> productDiscoveryRepositoryProvider,
      Provider<PcxCustomerRepository> pcxCustomerRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider, Provider<IBannerManager> bannerManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<CartIdCache> cartIdCacheProvider) {
    // Static equivalent of the constructor; it adds no checks and no caching.
    return new OnlineCartModule_ProvideOnlineCartServiceFactory(cartServiceProvider, appInfoRepositoryProvider, marketplaceServiceProvider, productDiscoveryRepositoryProvider, pcxCustomerRepositoryProvider, preferencesProvider, bannerManagerProvider, sessionManagerProvider, networkRequestManagerProvider, cartIdCacheProvider);
  }

  /**
   * Can also be called directly with ready instances, bypassing the providers, so the module
   * method can be run with hand-made arguments.
   */
  public static OnlineCartService provideOnlineCartService(CartService cartService,
      AppInfoRepository appInfoRepository, MarketplaceCheckoutService marketplaceService,
      IMarketplaceProductRepository productDiscoveryRepository,
      PcxCustomerRepository pcxCustomerRepository, LDRxPreferences preferences,
      IBannerManager bannerManager, SessionManager sessionManager,
      NetworkRequestManager networkRequestManager, CartIdCache cartIdCache) {
    // checkNotNull throws a NullPointerException carrying the given message if the module returns
    // null, so a null OnlineCartService never reaches a caller.
    return Preconditions.checkNotNull(OnlineCartModule.provideOnlineCartService(cartService, appInfoRepository, marketplaceService, productDiscoveryRepository, pcxCustomerRepository, preferences, bannerManager, sessionManager, networkRequestManager, cartIdCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
