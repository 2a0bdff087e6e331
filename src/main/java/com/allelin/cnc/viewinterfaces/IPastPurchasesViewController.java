/*
 * Exposes explore-deals clicks and order-refresh requests, the latter carrying a String.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IPastPurchasesViewController {

    Observable<Unit> getExploreDealsClicked();

    Observable<String> getRefreshOrdersForId();
}
