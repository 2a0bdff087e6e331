/*
 * Scanner view model: every barcode the controller emits counts as submitted, and init also
 * exposes the cart subtotal as formatted currency and starts an order sync tied to the view's
 * lifecycle. The view is stored before super.init(), so getBarcodeSubmittedAsObservable has a view
 * if it is called during that init.
 */
package com.allelin.cnc.viewmodel;

import android.net.NetworkInfo;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IShopAndScanBarcodeViewController;
import com.allelin.cnc.viewinterfaces.IShopAndScanScannerViewController;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShopAndScanScannerViewModel extends AbstractShopAndScanScannerViewModel {

  private Observable<IShopAndScanScannerViewController> view;
  private CartSyncManager cartSyncManager;

  private final LDDatabase database;

  private Observable<String> cartSubtotal;

  public Observable<String> getCartSubtotal() {
    return cartSubtotal;
  }

  @Inject
  public ShopAndScanScannerViewModel(ProductServiceApi.getProductByUPC getProductByUPC,
      LDDatabase database,
      Observable<NetworkInfo.State> networkConnectivity,
      CartSyncManager cartSyncManager) {
    super(getProductByUPC, networkConnectivity);
    this.cartSyncManager = cartSyncManager;
    this.database = database;
  }

  public void init(IShopAndScanScannerViewController view) {
    this.view = Observable.just(view);
    super.init();
    // Reads the local cart, unwraps the optional, passes it through filterIfNull keyed on the
    // subtotal and formats the subtotal; distinctUntilChanged skips re-emitting when a cart change
    // leaves the subtotal the same.
    cartSubtotal = database.getCartManager()
        .getCart()
        .compose(RxOptional.unwrap())
        .toObservable()
        .compose(LDTranformers.filterIfNull(Cart::getSubTotal))
        .distinctUntilChanged()
        .map(LDNumberFormat::formatCurrency);
    // Subscribed here, so the sync starts during init and is bound to the view lifecycle.
    cartSyncManager.syncOrders()
        .compose(view.bindToLifecycle())
        .subscribe();
  }

  @Override
  Observable<String> getBarcodeSubmittedAsObservable() {
    return view.flatMap(IShopAndScanBarcodeViewController::getBarcodeAsObservable);
  }
}
