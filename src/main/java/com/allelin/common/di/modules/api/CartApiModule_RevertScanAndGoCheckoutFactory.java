/*
 * Builds CartServiceApi.revertScanAndGoCheckout values by resolving a CartService, banner manager,
 * request manager, database and getProductByUPC function, then passing them to
 * CartApiModule.revertScanAndGoCheckout. Construction only stores the providers, so no dependency
 * is resolved until get() runs. The same five dependencies as the validate-cart factory are
 * gathered, and each get() resolves them all afresh and calls the module again. The static helper
 * adds a null check so that a null result fails at once instead of reaching the caller.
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

public final class CartApiModule_RevertScanAndGoCheckoutFactory
    implements Factory<CartServiceApi.revertScanAndGoCheckout> {
  /**
   * Module instance that holds the revertScanAndGoCheckout method this factory calls on every
   * request.
   */
  private final CartApiModule module;

  private final Provider<CartService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> requestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Product-by-UPC lookup that is passed through to the module together with the database.
   */
  private final Provider<ProductServiceApi.getProductByUPC> scanProductProvider;

  public CartApiModule_RevertScanAndGoCheckoutFactory(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.scanProductProvider = scanProductProvider;
  }

  @Override
  public CartServiceApi.revertScanAndGoCheckout get() {
    // Calling get() twice causes two module calls and two rounds of provider lookups, because this
    // class keeps no result.
    return revertScanAndGoCheckout(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        requestManagerProvider.get(),
        databaseProvider.get(),
        scanProductProvider.get());
  }

  /**
   * Returns a new factory around the given providers, matching the constructor argument for
   * argument.
   */
  public static CartApiModule_RevertScanAndGoCheckoutFactory create(
      CartApiModule module,
      Provider<CartService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> requestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductServiceApi.getProductByUPC> scanProductProvider) {
    return new CartApiModule_RevertScanAndGoCheckoutFactory(
        module,
        serviceProvider,
        bannerManagerProvider,
        requestManagerProvider,
        databaseProvider,
        scanProductProvider);
  }

  public static CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout(
      CartApiModule instance,
      CartService service,
      IBannerManager bannerManager,
      NetworkRequestManager requestManager,
      LDDatabase database,
      ProductServiceApi.getProductByUPC scanProduct) {
    // A null from revertScanAndGoCheckout becomes a NullPointerException with this message, so a
    // misbehaving module fails here rather than later.
    return Preconditions.checkNotNull(
        instance.revertScanAndGoCheckout(
            service, bannerManager, requestManager, database, scanProduct),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
