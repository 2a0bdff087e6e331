/*
 * Exposes cancel-order clicks as an Rx stream and the view's Android context.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;

import io.reactivex.Observable;

public interface ILiveCartViewController {
    Observable<Object> getCancelOrderClickedAsObservable();

    Context getContext();
}
