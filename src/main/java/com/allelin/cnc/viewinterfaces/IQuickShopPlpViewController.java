/*
 * Quick-shop product list adding load-more and retry-product-request streams to the product list
 * contract.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IQuickShopPlpViewController extends IProductListViewController {

    Observable<Unit> getLoadMoreAsObservable();

    Observable<Unit> getTryProductsRequestAsObservable();
}
