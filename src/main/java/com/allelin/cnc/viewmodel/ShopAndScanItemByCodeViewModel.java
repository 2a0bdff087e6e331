/*
 * Lets the user type a barcode and submit it with a find button: init stores the controller, runs
 * the base init and enables find whenever the text is non-empty, and the submitted barcode is the
 * latest text at the moment of the click.
 */
package com.allelin.cnc.viewmodel;

import android.net.NetworkInfo;

import com.allelin.cnc.viewinterfaces.IShopAndScanItemByCodeViewController;
import com.allelin.common.api.ProductServiceApi;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShopAndScanItemByCodeViewModel extends AbstractShopAndScanScannerViewModel {

  private Observable<IShopAndScanItemByCodeViewController> view;

  private Observable<Boolean> findEnabled;

  public Observable<Boolean> getFindEnabled() {
    return findEnabled;
  }

  @Inject
  public ShopAndScanItemByCodeViewModel(
      ProductServiceApi.getProductByUPC getProductByUPC,
      Observable<NetworkInfo.State> networkConnectivity) {
    super(getProductByUPC, networkConnectivity);
  }

  public void init(IShopAndScanItemByCodeViewController view) {
    this.view = Observable.just(view);
    super.init();
    findEnabled = view.getBarcodeAsObservable().map(s -> s.length() > 0);
  }

  @Override
  Observable<String> getBarcodeSubmittedAsObservable() {
    // A click before any text has been emitted is dropped by withLatestFrom, and editing the text
    // alone never submits.
    return view.flatMap(v -> v.getFindButtonClickedAsObservable()
        .withLatestFrom(
            v.getBarcodeAsObservable(),
            (r, c) -> c));
  }
}
