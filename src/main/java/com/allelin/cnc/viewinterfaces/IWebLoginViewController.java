/*
 * Streams retry clicks, while pageFinishedLoading, being a Maybe, signals completion at most once.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface IWebLoginViewController {
    Observable<Object> getRetryClickedAsObservable();

    Maybe<Object> pageFinishedLoading();
}
