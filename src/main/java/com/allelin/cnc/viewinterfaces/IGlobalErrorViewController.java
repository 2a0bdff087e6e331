/*
 * Exposes a single try-again click stream as signal-only Unit events.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IGlobalErrorViewController {
    Observable<Unit> getTryAgainClickedAsObservable();
}
