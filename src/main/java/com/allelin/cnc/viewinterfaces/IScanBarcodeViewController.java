/*
 * Barcode scan screen contract: scanned barcode strings, location-permission accept and deny
 * streams, modal dismiss and setup clicks, and a location-enabled flag.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IScanBarcodeViewController {

	Observable<String> getBarcodeAsObservable();

	Observable<Boolean> getAcceptLocationPermissionsAsObservable();

	Observable<Boolean> getDeniedLocationPermissionsAsObservable();

	Observable<Unit> getDismissShopScanModalAsObservable();

	Observable<Unit> getShopScanSetupClickedAsObservable();

	Boolean getIsLocationEnabled();
}
