/*
 * Holds the latest store locator item list: setItems pushes a list into a behavior subject, and
 * getItemChanges replays the newest present list to each new subscriber behind hide.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.adapters.storeLocator.StoreLocatorItem;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class StoreLocatorListViewModel {
    private BehaviorSubject<Optional<List<StoreLocatorItem>>> itemChanges = BehaviorSubject.create();

    public Observable<List<StoreLocatorItem>> getItemChanges() {
        return itemChanges.hide().filter(Optional::isPresent).map(Optional::get);
    }

    public void setItems(final List<StoreLocatorItem> items) {
        itemChanges.onNext(new Optional<>(items));
    }
}
