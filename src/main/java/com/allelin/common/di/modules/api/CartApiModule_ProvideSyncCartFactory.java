/*
 * Builds CartServiceApi.syncCart from CartApiModule.provideSyncCart using the cart service, banner
 * manager, network request manager, LDRxPreferences, LDDatabase and the
 * ProductServiceApi.getProductByUPC binding. It takes the same six dependency types as the getCart
 * factory but in a different order, with preferences ahead of the database, so arguments cannot be
 * copied across without reordering. The constructor and create only store the providers. get()
 * resolves them and passes them through the static provideSyncCart helper, which forwards to the
 * module and rejects null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideSyncCartFactory implements Factory<CartServiceApi.syncCart> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Resolving this provider builds the getProductByUPC binding, so syncCart can only be built when
   * the product API can be built too.
   */
  private final Provider<ProductServiceApi.getProductByUPC> scanProductProvider;

  public CartApiModule_ProvideSyncCartFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.scanProductProvider = scanProductProvider;
  }

  @Override
  public CartServiceApi.syncCart get() {
    // Providers are resolved left to right on every call with no caching here; if one throws, the
    // later ones are never resolved and the module is not called.
    return provideSyncCart(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get(), preferencesProvider.get(), databaseProvider.get(), scanProductProvider.get());
  }

  public static CartApiModule_ProvideSyncCartFactory create(CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    return new CartApiModule_ProvideSyncCartFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider, preferencesProvider, databaseProvider, scanProductProvider);
  }

  public static CartServiceApi.syncCart provideSyncCart(CartApiModule instance, CartService service,
      IBannerManager bannerManager, NetworkRequestManager networkRequestManager,
      LDRxPreferences preferences, LDDatabase database, ProductServiceApi.getProductByUPC upc) {
    // Turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSyncCart(service, bannerManager, networkRequestManager, preferences, database, upc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
