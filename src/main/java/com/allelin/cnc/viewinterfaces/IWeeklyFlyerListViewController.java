/*
 * Feeds the flyer list presenter with load-more requests, the active facet filters and the chosen
 * sort option.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.api.models.product.Facet;
import com.allelin.pcx.models.api.SortOption;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import teldara.rx_and_view_controller.LifeCycleEvent;

import kotlin.Unit;

public interface IWeeklyFlyerListViewController {
        Observable<Unit> getLoadMoreEvents();

        Observable<List<Facet>> getFilterChanges();

        Observable<SortOption> getSelectedSortOptionAsObservable();

        /**
         * Supplies lifecycle events as an ObservableSource, the argument type Observable.takeUntil
         * accepts for ending subscriptions.
         */
        ObservableSource<LifeCycleEvent> getTakeUntilSource();
}
