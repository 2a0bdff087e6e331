/*
 * Exposes a debug screen as streams: Boolean streams carry each toggle's state, and Unit or Object
 * streams signal clicks and confirmations. setVersionString takes no arguments, so the implementer
 * supplies the text itself.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IDebugViewController {
    Observable<Unit> getShowShopScanClickedAsObservable();
    Observable<Object> getConfirmShowSnsStoreAsObservable();
    Observable<Boolean> getShowShopAndScanOnlySpokesToggleAsObservable();
    Observable<Boolean> getShowSecretStoresToggleAsObservable();
    Observable<Boolean> getShowAllBannersToggleAsObservable();
    Observable<Boolean> getShowProductUpcsToggleAsObservable();
    Observable<Boolean> getOnlyShowShopScanStoresToggleAsObservable();
    Observable<Unit> clearLocalAccessTokenClickedAsObservable();

    void setVersionString();
}
