/*
 * Streams the manage button's clicks and gives the presenter the view's Context.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ITwoStepVerificationViewController {
    Observable<Unit> getManageClickedAsObservable();

    Context getContext();
}
