/*
 * Adds a signal-only load-more stream to the product list contract.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

public interface ICategoryPlpViewController extends IProductListViewController {
    Observable<Object> getLoadMoreAsObservable();
}
