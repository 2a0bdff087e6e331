/*
 * Snackbar callback that emits Unit only when the snackbar is dismissed by timing out. Swipes,
 * action presses and other dismissals emit nothing, and subscribers added later miss earlier
 * emissions.
 */
package com.allelin.cnc;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public class SnackBarRxListener extends Snackbar.Callback {

    private PublishSubject<Unit> dismissSubject = PublishSubject.create();

    public Observable<Unit> getDismissedAsObservable() {
        return dismissSubject;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        super.onDismissed(transientBottomBar, event);
        if (event == DISMISS_EVENT_TIMEOUT) {
            dismissSubject.onNext(Unit.INSTANCE);
        }
    }
}
