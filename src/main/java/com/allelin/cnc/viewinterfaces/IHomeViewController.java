/*
 * Exposes a context and three signal-only click streams, for notice dismissal, static tile taps
 * and choosing a fulfillment method.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IHomeViewController {
    Context getContext();

    Observable<Unit> getNoticeDismissedObservable();

    Observable<Unit> getStaticTileClickedAsObservable();

    Observable<Unit> getChooseFulfillmentMethodClickedAsObservable();
}
