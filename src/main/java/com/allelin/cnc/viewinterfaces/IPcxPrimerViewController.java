/*
 * Exposes the primer screen's call-to-action clicks as a Unit stream.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IPcxPrimerViewController {
    Observable<Unit> getCtaClickedAsObservable();
}
