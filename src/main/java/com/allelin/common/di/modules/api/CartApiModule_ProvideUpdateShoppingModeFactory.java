/*
 * Supplies CartServiceApi.updateShoppingMode from CartApiModule.provideUpdateShoppingMode, using
 * the banner manager, cart service, network request manager, LDDatabase and the
 * ProductServiceApi.getProductByUPC binding, but no LDRxPreferences. Its parameter order starts
 * with the banner manager, as in the anonymous-cart and cart-starter factories. The constructor
 * and create keep the providers unresolved. get() resolves all five per call and passes them to
 * the static helper, which calls the module and rejects null.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_ProvideUpdateShoppingModeFactory implements Factory<CartServiceApi.updateShoppingMode> {
  private final CartApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<CartService> serviceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * This is the same getProductByUPC binding type that the getCart and syncCart factories take,
   * and it is resolved through its own provider.
   */
  private final Provider<ProductServiceApi.getProductByUPC> scanProductProvider;

  public CartApiModule_ProvideUpdateShoppingModeFactory(
      CartApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.serviceProvider = serviceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.scanProductProvider = scanProductProvider;
  }

  @Override
  public CartServiceApi.updateShoppingMode get() {
    // Five dependencies are fetched left to right on every call and nothing is kept, so each get()
    // invokes provideUpdateShoppingMode again.
    return provideUpdateShoppingMode(module, bannerManagerProvider.get(), serviceProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get(), scanProductProvider.get());
  }

  public static CartApiModule_ProvideUpdateShoppingModeFactory create(CartApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CartService> serviceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    return new CartApiModule_ProvideUpdateShoppingModeFactory(module, bannerManagerProvider, serviceProvider, networkRequestManagerProvider, databaseProvider, scanProductProvider);
  }

  public static CartServiceApi.updateShoppingMode provideUpdateShoppingMode(CartApiModule instance,
      IBannerManager bannerManager, CartService service,
      NetworkRequestManager networkRequestManager, LDDatabase database,
      ProductServiceApi.getProductByUPC upc) {
    // The database and product lookup come after the network manager, matching the module
    // signature; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpdateShoppingMode(bannerManager, service, networkRequestManager, database, upc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
