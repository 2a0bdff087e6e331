/*
 * Adds one more Object signal stream to the product list contract.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

public interface IFavouriteProductsViewController extends IProductListViewController{
    Observable<Object> getTryProductsRequestAsObservable();
}
