/*
 * An ArrayList that publishes each element passed to add(T) on a subject.
 */
package com.allelin.common.util.rxcollections;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class RxArrayList<T> extends ArrayList<T> implements IRxCollection<T> {
    /**
     * A PublishSubject, so subscribers see only the items added after they subscribe.
     */
    private PublishSubject<T> itemAdded = PublishSubject.create();

    @Override
    public Observable<T> getItemAddedAsObservable() {
        return itemAdded;
    }

    @Override
    public boolean add(T object) {
        boolean result = super.add(object);
        // An emission is made only when the add actually succeeded.
        if (result) {
            itemAdded.onNext(object);
        }
        return result;
    }
}
