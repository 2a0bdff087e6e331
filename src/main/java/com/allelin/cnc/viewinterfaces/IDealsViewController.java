/*
 * Exposes deal option selections through a PublishSubject, which replays nothing to late
 * subscribers.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.subjects.PublishSubject;

public interface IDealsViewController {
    PublishSubject<DealOption> getSelectedOptionAsObservable();

    enum DealOption {
        AllDeals, WeeklyFlyer, OptimumOffers, EnrollPco, PRINT_FLYER
    }
}
