/*
 * Exposes the search query as typed and as submitted, both as String streams.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

public interface ISearchViewController {

	Observable<String> getSearchQuerySubmittedAsObservable();

	Observable<String> getSearchQueryAsObservable();
}
