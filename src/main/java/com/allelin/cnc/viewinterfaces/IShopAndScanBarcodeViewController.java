/*
 * Minimal scanner contract that emits each barcode as a String.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

public interface IShopAndScanBarcodeViewController {
    Observable<String> getBarcodeAsObservable();
}
