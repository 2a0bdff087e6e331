/*
 * Declares the location primer screen's three click streams: permission accepted, negative call to
 * action and positive call to action.
 */
package com.allelin.pcx.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IPcxLocationPrimerViewController {
    Observable<Object> getAcceptedPermissionClickedAsObservable();

    Observable<Unit> getNegativeCtaClickedAsObservable();

    Observable<Unit> getPositiveCtaClickedAsObservable();
}
