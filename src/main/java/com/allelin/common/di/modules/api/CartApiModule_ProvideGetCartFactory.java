/*
 * Assembles CartServiceApi.getCart from CartApiModule.provideGetCart and six dependencies: the
 * cart service, banner manager, network request manager, LDDatabase, a
 * ProductServiceApi.getProductByUPC binding and LDRxPreferences. The constructor and create only
 * record the module and providers, so none of these is built until get() runs. get() resolves them
 * in parameter order and passes them through the static provideGetCart helper, which calls the
 * module and refuses a null result. The helper names the product lookup upc while the field calls
 * it scanProductProvider, but both hold the same getProductByUPC dependency.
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

public final class CartApiModule_ProvideGetCartFactory implements Factory<CartServiceApi.getCart> {
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Another API binding rather than a plain service is injected here, so building getCart also
   * builds the getProductByUPC binding.
   */
  private final Provider<ProductServiceApi.getProductByUPC> scanProductProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  public CartApiModule_ProvideGetCartFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.scanProductProvider = scanProductProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CartServiceApi.getCart get() {
    // All six providers are resolved left to right on each call before the module runs; if any of
    // them throws, provideGetCart is never reached.
    return provideGetCart(module, serviceProvider.get(), bannerManagerProvider.get(), networkRequestManagerProvider.get(), databaseProvider.get(), scanProductProvider.get(), preferencesProvider.get());
  }

  public static CartApiModule_ProvideGetCartFactory create(CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    return new CartApiModule_ProvideGetCartFactory(module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider, databaseProvider, scanProductProvider, preferencesProvider);
  }

  public static CartServiceApi.getCart provideGetCart(CartApiModule instance, CartService service,
      IBannerManager bannerManager, NetworkRequestManager networkRequestManager,
      LDDatabase database, ProductServiceApi.getProductByUPC upc, LDRxPreferences preferences) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetCart(service, bannerManager, networkRequestManager, database, upc, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
