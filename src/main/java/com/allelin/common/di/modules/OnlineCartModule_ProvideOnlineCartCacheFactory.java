/*
 * Supplies OnlineCartSessionManager by resolving the session manager, banner manager and cart id
 * cache from their providers on each get() and passing them, in that order, to OnlineCartModule's
 * static provideOnlineCartCache. Because that method is static, no module instance is stored.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.CartIdCache;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvideOnlineCartCacheFactory implements Factory<OnlineCartSessionManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<CartIdCache> cartIdCacheProvider;

  public OnlineCartModule_ProvideOnlineCartCacheFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartIdCache> cartIdCacheProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.cartIdCacheProvider = cartIdCacheProvider;
  }

  @Override
  public OnlineCartSessionManager get() {
    // All three providers are resolved on every call and none at construction, so their objects
    // are only requested once a session manager is requested.
    return provideOnlineCartCache(sessionManagerProvider.get(), bannerManagerProvider.get(), cartIdCacheProvider.get());
  }

  public static OnlineCartModule_ProvideOnlineCartCacheFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartIdCache> cartIdCacheProvider) {
    return new OnlineCartModule_ProvideOnlineCartCacheFactory(sessionManagerProvider, bannerManagerProvider, cartIdCacheProvider);
  }

  public static OnlineCartSessionManager provideOnlineCartCache(SessionManager sessionManager,
      IBannerManager bannerManager, CartIdCache cartIdCache) {
    // If the module returns null, this throws NullPointerException with this message, so
    // dependents never receive a null session manager.
    return Preconditions.checkNotNull(OnlineCartModule.provideOnlineCartCache(sessionManager, bannerManager, cartIdCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
