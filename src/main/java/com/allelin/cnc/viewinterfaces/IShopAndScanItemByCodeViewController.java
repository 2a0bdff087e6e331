/*
 * Manual code entry view: the barcode stream plus find-button clicks as Unit.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IShopAndScanItemByCodeViewController extends IShopAndScanBarcodeViewController{
	Observable<Unit> getFindButtonClickedAsObservable();
}
