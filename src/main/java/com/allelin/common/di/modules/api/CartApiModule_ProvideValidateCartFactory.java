/*
 * Supplies a CartServiceApi.validateCart on request by pulling a CartService, banner manager,
 * network request manager, database and getProductByUPC function from their providers and passing
 * them to CartApiModule.provideValidateCart. The providers are stored at construction and read
 * only inside get(), so nothing is resolved until something asks for the value. Each get() call
 * resolves all five providers again and asks the module for a new value, so any reuse has to come
 * from the providers or from the caller.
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

public final class CartApiModule_ProvideValidateCartFactory implements Factory<CartServiceApi.validateCart> {
  /**
   * Module whose provideValidateCart builds the value; it is held by reference and called again on
   * every get().
   */
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Supplies the product lookup by UPC that the module receives along with the service and
   * database.
   */
  private final Provider<ProductServiceApi.getProductByUPC> scanProductProvider;

  public CartApiModule_ProvideValidateCartFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.scanProductProvider = scanProductProvider;
  }

  @Override
  public CartServiceApi.validateCart get() {
    // Arguments follow the parameter order of the module method, and every call here resolves each
    // provider once.
    return provideValidateCart(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get(),
        databaseProvider.get(),
        scanProductProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving any of them.
   */
  public static CartApiModule_ProvideValidateCartFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    return new CartApiModule_ProvideValidateCartFactory(
        module,
        serviceProvider,
        bannerManagerProvider,
        networkRequestManagerProvider,
        databaseProvider,
        scanProductProvider);
  }

  public static CartServiceApi.validateCart provideValidateCart(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager,
      LDDatabase database,
      ProductServiceApi.getProductByUPC scanProduct) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideValidateCart(
            service, bannerManager, networkRequestManager, database, scanProduct),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
