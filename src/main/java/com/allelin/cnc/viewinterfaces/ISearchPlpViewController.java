/*
 * Search results product list adding query, sort-button, filter and load-more streams to the
 * product list contract.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ISearchPlpViewController extends IProductListViewController {
	Observable<String> getSearchQueryAsObservable();

	Observable<Unit> getSortButtonClicked();

	Observable<Unit> getFilterClickedObservable();

	Observable<Unit> getLoadMoreAsObservable();
}
