/*
 * Declares a Collection that also exposes a stream of the items added to it.
 */
package com.allelin.common.util.rxcollections;

import io.reactivex.Observable;

import java.util.Collection;

@SuppressWarnings("WeakerAccess")
public interface IRxCollection<T> extends Collection<T> {
    Observable<T> getItemAddedAsObservable();
}
